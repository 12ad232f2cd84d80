// Stand-in for DataFixerUpper's Codec: encodes a value into, and decodes it from, a data format (DynamicOps).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = new PrimitiveCodec<>(String.class, null);
    Codec<Boolean> BOOL = new PrimitiveCodec<>(Boolean.class, null);
    Codec<Integer> INT = new PrimitiveCodec<>(Integer.class, Number::intValue);
    Codec<Double> DOUBLE = new PrimitiveCodec<>(Double.class, Number::doubleValue);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> values = new ArrayList<>();
                for (A element : input) {
                    DataResult<T> value = self.encodeStart(ops, element);
                    // The first element that fails ends the encode; DataFixerUpper's list codec
                    // goes on and keeps a partial result.
                    if (value.isError()) {
                        return value;
                    }
                    values.add(value.getOrThrow());
                }
                return DataResult.success(ops.createList(values));
            }

            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(items -> {
                    List<A> elements = new ArrayList<>();
                    for (T item : items) {
                        DataResult<A> element = self.parse(ops, item);
                        // Decoding likewise stops at the first bad element, where DataFixerUpper
                        // continues and reports a partial list.
                        if (element.isError()) {
                            return DataResult.error(element.error()::get);
                        }
                        elements.add(element.getOrThrow());
                    }
                    return DataResult.success(elements);
                });
            }
        };
    }

    /** The value under a required key of a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : self.parse(ops, value);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) {
                return self.encodeStart(ops, input).map(value -> {
                    prefix.put(name, value);
                    return prefix;
                });
            }
        };
    }

    /** The value under a key that may be missing (empty); a present value that does not decode is an error. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                return input.containsKey(name) ? field.decode(ops, input).map(Optional::of) : DataResult.success(Optional.empty());
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> prefix) {
                return input.isPresent() ? field.encode(input.get(), ops, prefix) : DataResult.success(prefix);
            }
        };
    }

    /** As optionalFieldOf(name), with a default when missing; the default itself is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue),
                value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
    }

    /** Encodes with the primary codec; decodes with it, or else with the alternative and the converter. */
    static <T, U> Codec<T> withAlternative(Codec<T> primary, Codec<U> alternative, Function<U, T> converter) {
        return new Codec<>() {
            @Override
            public <X> DataResult<X> encodeStart(DynamicOps<X> ops, T input) {
                return primary.encodeStart(ops, input);
            }

            @Override
            public <X> DataResult<T> parse(DynamicOps<X> ops, X input) {
                DataResult<T> first = primary.parse(ops, input);
                DataResult<T> second = first.isSuccess() ? first : alternative.parse(ops, input).map(converter);
                return second.isSuccess() ? second : first;
            }
        };
    }
}

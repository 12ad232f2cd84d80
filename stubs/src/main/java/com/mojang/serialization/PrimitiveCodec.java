// Part of the DataFixerUpper stand-in: the codec of a string, a boolean or a number (Codec.STRING, INT, ...).
package com.mojang.serialization;

import java.util.function.Function;

/** fromNumber is null for strings and booleans. */
record PrimitiveCodec<A>(Class<A> type, Function<Number, A> fromNumber) implements Codec<A> {
    @Override
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        if (input instanceof String s) {
            return DataResult.success(ops.createString(s));
        }
        return DataResult.success(input instanceof Boolean b ? ops.createBoolean(b) : ops.createNumeric((Number) input));
    }

    @Override
    public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        if (fromNumber != null) {
            return ops.getNumberValue(input).map(fromNumber);
        }
        return type == String.class ? ops.getStringValue(input).map(type::cast) : ops.getBooleanValue(input).map(type::cast);
    }
}

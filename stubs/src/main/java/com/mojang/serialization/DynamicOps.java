// Stand-in for DataFixerUpper's DynamicOps: how values are made in, and read from, one data format.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

/** Simplified: lists are Lists and maps have string keys. */
public interface DynamicOps<T> {
    T createNumeric(Number value);

    T createString(String value);

    T createBoolean(boolean value);

    T createList(List<T> values);

    T createMap(Map<String, T> entries);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<List<T>> getList(T input);

    DataResult<Map<String, T>> getMap(T input);
}

/* Stand-in for the TypeToken of the Gson that the Swarm SDK bundled: an anonymous subclass captures its type. */
package com.swarmconnect.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public Type getType() {
        // Unlike Gson's protected constructor, a plain instance compiles here, then fails with
        // ClassCastException.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}

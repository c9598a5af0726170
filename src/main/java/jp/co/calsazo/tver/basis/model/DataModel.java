/*
 * Base class whose equals, hashCode and toString work by reflection over every non-static field
 * declared on the runtime class and each of its superclasses. A subclass needs no overrides of its
 * own, and a field added anywhere in its chain changes all three at once. Both equals and hashCode
 * read the same fields, so two models that are equal also hash alike.
 */
package jp.co.calsazo.tver.basis.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public abstract class DataModel {
    private static final String TAG = DataModel.class.getSimpleName();

    /**
     * Two models are equal only when their runtime classes match and each non-static field holds
     * equal values; fields are compared with their own equals, and two nulls count as equal.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Class<?> clazz = getClass();

        // The walk climbs through the superclasses up to Object, so inherited fields such as
        // ApiDataModel's json are compared too.
        while (clazz != null) {
            for (Field f : clazz.getDeclaredFields()) {
                // Private fields cannot be read without this call; a field that still refuses
                // access is skipped and does not make the result false.
                f.setAccessible(true);
                try {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        Object value = f.get(this);
                        // The null check comes first so that a null field on this side compares
                        // without calling a method on null.
                        if (value == null ? f.get(o) != null : !value.equals(f.get(o))) {
                            return false;
                        }
                    }
                } catch (IllegalAccessException ignored) {
                } catch (IllegalArgumentException e) {
                    return false;
                }

            }
            clazz = clazz.getSuperclass();
        }
        return true;
    }

    /**
     * Hash over the same non-static fields that equals compares, so equal models hash alike.
     */
    public int hashCode() {
        // Seeding with the class hash makes two models of different classes with the same field
        // values hash differently in most cases.
        int result = getClass().hashCode();
        Class<?> clazz = getClass();

        while (clazz != null) {
            for (Field f : clazz.getDeclaredFields()) {
                f.setAccessible(true);
                try {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        Object value = f.get(this);
                        // Each field is mixed in with the usual multiply-by-31 step; int overflow
                        // just wraps around. For fields a=2 and b=null, the result is
                        // (seed*31+2)*31+0.
                        result = 31 * result + (value == null ? 0 : value.hashCode());
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
            clazz = clazz.getSuperclass();
        }
        return result;
    }

    public String toString() {
        Deque<Class<?>> classes = new ArrayDeque<>();
        Class<?> clazz = getClass();

        while (clazz != null) {
            // Pushing onto the front of the deque leaves Object first and the runtime class last,
            // so superclass fields print before the subclass's own.
            classes.push(clazz);
            clazz = clazz.getSuperclass();
        }

        StringBuilder builder = new StringBuilder();

        builder.append("Class: " + getClass().getSimpleName() + "\n");
        for (Class<?> superClass : classes) {
            for (Field f : superClass.getDeclaredFields()) {
                f.setAccessible(true);
                try {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        builder.append("\t" + f.getName() + "("
                                + f.getGenericType() + "): " + f.get(this)
                                + "\n");
                    }
                } catch (IllegalAccessException e) {
                    // An unreadable field is still listed, with "access denied" in place of its
                    // value.
                    builder.append("\t" + f.getName() + "("
                            + f.getGenericType() + "): access denied\n");
                }
            }
        }

        return builder.toString();
    }
}

/*
 * Single-method callback that turns an input of type T into a result of type R.
 */
package jp.co.renrevia.integralcore.interfaces;

public interface IntegralcoreFunction<T,R> {
    R apply(T t);
}

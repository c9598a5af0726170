/*
 * A long counter that locks the instance on every read, increment and decrement, each returning
 * the updated value.
 */
package jp.co.cylaro.interactive.domain;

public class Counter {

  private long value;

  public synchronized long getValue() {
    return value;
  }

  public synchronized long increment() {
    return ++value;
  }

  public synchronized long decrement() {
    return --value;
  }

}

/*
 * Identity whose id is a random UUID drawn once per instance; equality, hash and toString all go
 * by that id, so two instances are equal only if their ids are.
 */
package jp.co.cylaro.interactive.domain.publish;

/**
 * A random id for each published event.
 */
public class EventIdentity implements Identity {

  private final String id = java.util.UUID.randomUUID().toString();

  @Override
  public String id() {
    return id;
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EventIdentity && ((EventIdentity) o).id.equals(id);
  }

  @Override
  public String toString() {
    return id;
  }
}

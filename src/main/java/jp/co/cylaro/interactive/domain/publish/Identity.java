/*
 * Supplies an event's identifier as a string via id.
 */
package jp.co.cylaro.interactive.domain.publish;

public interface Identity {

    String id();

}

/*
 * Contract for validators: handleError takes a message string, errors returns a boolean.
 */
package jp.co.cylaro.interactive.domain.model;

public interface ValidationHandler {

	void handleError(String string);

	boolean errors();

}

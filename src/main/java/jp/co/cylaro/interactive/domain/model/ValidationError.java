/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package jp.co.cylaro.interactive.domain.model;

public class ValidationError extends RuntimeException {

	public ValidationError(String message) {
		super(message);
	}
	
}

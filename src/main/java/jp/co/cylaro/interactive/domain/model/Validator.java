/*
 * Base for validators: each holds the handler given at construction, exposed through handler(),
 * and subclasses implement validate().
 */
package jp.co.cylaro.interactive.domain.model;

/**
 * Validator
 */
public abstract class Validator {

    private ValidationHandler handler;

    public Validator(final ValidationHandler handler) {
        this.handler = handler;
    }

    public ValidationHandler handler() {
        return this.handler;
    }

    public abstract void validate();

}

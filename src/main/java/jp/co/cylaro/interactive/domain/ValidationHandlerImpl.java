/*
 * Wraps each handleError message in a ValidationError and keeps the messages in insertion order.
 * errors() turns true once any message has been added, and toString prints the list.
 */
package jp.co.cylaro.interactive.domain;

import java.util.ArrayList;
import java.util.List;

import jp.co.cylaro.interactive.domain.model.ValidationError;
import jp.co.cylaro.interactive.domain.model.ValidationHandler;

public class ValidationHandlerImpl implements ValidationHandler {

  private List<ValidationError> errors = new ArrayList<>();

  @Override
  public void handleError(String source) {
    errors.add(new ValidationError(source));
  }

  @Override
  public boolean errors() {
    return !errors.isEmpty();
  }

  @Override
  public String toString() {
    return errors.toString();
  }
}

/*
 * Pairs an optional status code with a message text, each wrapped in a small class of its own; the
 * text-only constructor leaves the status null, so getStatus may return null.
 */
package jp.co.cylaro.interactive.domain.publish;

/**
 * Result of one beacon send: the HTTP status (absent when nothing was answered) and a message.
 */
public class Response {

  private Status status;
  private Text text;

  public Response(Status status, Text text) {
    this.status = status;
    this.text = text;
  }

  public Response(Text text) {
    this(null, text);
  }

  public Status getStatus() {
    return status;
  }

  public static class Status {
    private int status;

    public Status(int status) {
      this.status = status;
    }

    public int getStatus() {
      return status;
    }
  }

  public static class Text {
    private String text;

    public Text(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }
}

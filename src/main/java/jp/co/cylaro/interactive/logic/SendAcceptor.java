/*
 * Process-wide singleton wrapping one ConfigAcceptor, so every caller reads and writes the same
 * per-identity state map through update and isOk.
 */
package jp.co.cylaro.interactive.logic;

public class SendAcceptor {

  private SendAcceptor() {
  }

  public static final SendAcceptor INSTANCE = new SendAcceptor();

  private Acceptor.ConfigAcceptor acceptor = new Acceptor.ConfigAcceptor();

  public void update(String identity, State state) {
    acceptor.update(identity, state);
  }

  public boolean isOk(String identity) {
    return acceptor.isOk(identity);
  }

}

package jp.co.calsazo.tver.basis.model.channel;

/**
 * The "contents" of a ChannelResult.
 */
public class ContentChannel {
}

package jp.co.calsazo.tver.basis.model.live;

/**
 * The "content" of a LiveChannelContent.
 */
public class LiveContent {
}

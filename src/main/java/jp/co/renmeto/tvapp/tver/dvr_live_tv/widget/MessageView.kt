/*
 * Shows the player's information, message or error screen: app version, device details, optional
 * media info, an image and a message. The type property decides which of these are visible. Its
 * setter defers update with post, while init calls update directly. The text, info and imageUrl
 * setters write straight into their views. Info hides its view when blank, and the image is loaded
 * with Glide. The device text is built once at construction from platform detection and Build
 * fields.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.MessageState
import jp.melrovio.streaksplayer.platform.AndroidTVPlatform
import jp.melrovio.streaksplayer.platform.FireTVPlatform
import jp.melrovio.streaksplayer.platform.STRPlatformFactory

/**
 * プレイヤーに表示する情報/メッセージ/エラー画面
 */
class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    //==============================================================================================
    // Variables

    /** アプリバージョンを表示するテキストビュー */
    private val versionView: TextView

    /** メッセージに表示する画像ビュー */
    private val imageView: ImageView

    /** 画像下に表示するメッセージ表示 */
    private val messageView: TextView

    /** 端末情報を表示するテキストビュー */
    private val deviceInfoView: TextView

    /**
     * This view is hidden at init and is shown only while info holds non-blank text.
     */
    private val mediaInfoView: TextView

    /** アプリバージョン・端末情報・画像・メッセージを含むレイアウト類を表示したりしなかったりする為のLayout */
    private val infoLayout: LinearLayout

    /**
     * 表示形態
     */
    var type: MessageState = MessageState.Normal
        set(value) {
            field = value
            // update reads type when it runs, not when it is posted. If type is set several times
            // before the posts run, each run renders the latest value.
            post {
                update()
            }
        }

    //==============================================================================================
    // Init

    init {
        LayoutInflater.from(context).inflate(R.layout.live_layout_message, this, true)
        versionView = findViewById(R.id.version_view)
        imageView = findViewById(R.id.image_view)
        messageView = findViewById(R.id.message_view)
        deviceInfoView = findViewById(R.id.device_info_view)
        mediaInfoView = findViewById(R.id.media_info_view)
        infoLayout = findViewById(R.id.info_layout)

        // The version text is formatted once from a string literal, not read from package
        // information.
        versionView.text = context.getString(R.string.player_version_name, "3.2.9")
        deviceInfoView.text = makeDeviceInfo(context)
        mediaInfoView.visibility = GONE
        // The property initializer does not invoke type's setter, so this direct call is what
        // renders the initial Normal state.
        update()
    }

    //==============================================================================================
    // Method

    /**
     * 画像下のメッセージ
     */
    var text: String? = null
        set(value) {
            field = value
            messageView.text = value
        }

    /**
     * メディアの情報
     */
    var info: String? = null
        set(value) {
            field = value
            mediaInfoView.text = value
            // null, "" and whitespace-only values all hide the view, and any other text shows it.
            mediaInfoView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    /**
     * 画像ビューに表示する画像
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            // Each assignment starts a new Glide load into the same view, tied to that view's
            // lifecycle.
            Glide.with(imageView).load(value).into(imageView)
        }

    /**
     * 表示形態の更新
     */
    private fun update() {
        // INVISIBLE still reserves layout space, so the image and message do not shift the info
        // block when they appear. Any state not listed leaves the previous visibilities unchanged.
        when (type) {
            MessageState.Normal -> {
                infoLayout.visibility = View.VISIBLE
                imageView.visibility = View.INVISIBLE
                messageView.visibility = View.INVISIBLE
            }

            MessageState.Error -> {
                infoLayout.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                messageView.visibility = View.VISIBLE
            }

            MessageState.Waiting -> {
                infoLayout.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                messageView.visibility = View.INVISIBLE
            }

            else -> {}
        }
    }

    private fun makeDeviceInfo(context: Context): String {
        val platform = STRPlatformFactory.getPlatform(context)
        // A platform that is neither FireTVPlatform nor AndroidTVPlatform is labelled "Android".
        val platformString = when (platform) {
            is FireTVPlatform -> "FireTV"
            is AndroidTVPlatform -> "AndroidTV"
            else -> "Android"
        }
        // All the details are joined into one space-separated line for the single device info text
        // view.
        return "端末判定:" + platformString +
                " device:" + Build.DEVICE +
                " model:" + Build.MODEL +
                " manufacture:" + Build.MANUFACTURER +
                " brand:" + Build.BRAND +
                " OS:Android" + Build.VERSION.RELEASE
    }

}

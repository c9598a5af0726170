/*
 * Parses a Linear creative: skip offset, duration, video clicks and media files. Media files whose
 * URI is empty or whose type is not MP4, WebM or 3GPP are dropped at parse time. The rest are
 * sorted by descending bitrate, and the selection methods rely on that order. A VAST 1 Video
 * element goes through createFromVAST1Video, which fills only duration and media files.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jp.melrovio.streaksplayer.imaad.model.MimeType;
import jp.melrovio.streaksplayer.imaad.model.TimeOffset;
import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class LinearAd extends AbsCreativeAd {

  private static final long serialVersionUID = 1845022941534361753L;

  @SuppressWarnings("unused")
  private static final String TAG = "LinearAd";


  /*
   * MediaFiles
   */
  public ArrayList<MediaFile> mediaFiles;

  /**
   * Null when there is no skipoffset attribute or it is empty, and that null is what makes the ad
   * non-skippable.
   */
  public TimeOffset skipOffseet;

  public String duration;

  /*
   * Video Clicks
   */
  public VideoClicks videoClicks;



  /**
   * Used only by createFromVAST1Video. Tracking events still start as an empty list from the base
   * field initializer.
   */
  private LinearAd() {

  }

  public LinearAd(XMLObject root) throws XMLDomParseException {
    super(root);

    String skipoffset = root.optAttribute("skipoffset", (String) null);
    if (!TextUtils.isEmpty(skipoffset)) {
      skipOffseet = new TimeOffset(skipoffset);
    }

    duration = root.optChildText("Duration", null);

    XMLObject vc = root.optChild("VideoClicks");
    if (vc != null) {
      videoClicks = new VideoClicks(vc);
    }

    XMLObject mfs = root.optChild("MediaFiles");
    mediaFiles = new ArrayList<MediaFile>();
    if (mfs != null) {
      XMLArray mfArrays = mfs.optChildren("MediaFile");

      if (mfArrays != null) {
        for (Object m : mfArrays) {
          MediaFile mf = new MediaFile((XMLObject) m);
          if (isDisable(mf)) {
            continue;
          }
          mediaFiles.add(mf);
        }
      }
    }

    // Sorting here means every later selection can assume that the highest bitrate comes first.
    sortMediaFile();
  }

  public static final LinearAd createFromVAST1Video(XMLObject root) throws XMLDomParseException {

    LinearAd linear = new LinearAd();

    linear.duration = root.optChildText("Duration", null);

    XMLObject mfs = root.optChild("MediaFiles");
    linear.mediaFiles = new ArrayList<MediaFile>();
    if (mfs != null) {
      XMLArray mfArrays = mfs.optChildren("MediaFile");

      if (mfArrays != null) {
        for (Object m : mfArrays) {
          MediaFile mf = new MediaFile((XMLObject) m);
          if (linear.isDisable(mf)) {
            continue;
          }
          linear.mediaFiles.add(mf);
        }
      }
    }

    linear.sortMediaFile();

    return linear;
  }


  /**
   * Expects medias in descending bitrate order. With a cap it takes the first file at or under it,
   * or else the last, lowest file; -1 means no cap and takes the highest. Example: for [2000,
   * 1000, 500], a cap of 1200 gives 1000 and a cap of 300 gives 500.
   */
  private MediaFile getMediaFile(List<MediaFile> medias, int maxBandWidth) {
    if (null == medias || medias.isEmpty()) {
      return null;
    }

    MediaFile selectedMediaFile = null;


    if (maxBandWidth != -1) {

      for (MediaFile mf : medias) {
        if (mf.bitrate <= maxBandWidth) {
          selectedMediaFile = mf;
          break;
        }
      }

      if (null == selectedMediaFile) {
        selectedMediaFile = medias.get(medias.size() - 1);
      }
    } else {
      selectedMediaFile = medias.get(0);
    }

    return selectedMediaFile;
  }


  /**
   * Also reports true for a null file or an empty URI, so both constructors keep only playable
   * files with a non-empty URI.
   */
  private boolean isDisable(MediaFile mf) {
    if (mf == null) {
      return true;
    }

    if (TextUtils.isEmpty(mf.uri)) {
      return true;
    }

    switch (mf.type.getType()) {
      case MP4:
      case WEB_M:
      case _3GPP:
        return false;
      default:
        return true;
    }
  }


  void dumpMediaFile() {

    if (null == mediaFiles) {
      return;
    }

    for (MediaFile mf : mediaFiles) {
      Objects.toString(mf);
      System.getProperty("line.separator");
    }
  }


  /**
   * Keeps the last file of each type in list order, which is the lowest bitrate of that type. The
   * preference is MP4, then WebM, then 3GPP, and the result is null when none is present.
   */
  public MediaFile getAndroidMediaFile() {
    MediaFile mp4 = null;
    MediaFile webm = null;
    MediaFile gp3 = null;

    for (MediaFile mf : this.mediaFiles) {
      switch (mf.type.getType()) {
        case MP4:
          mp4 = mf;
          break;
        case WEB_M:
          webm = mf;
          break;
        case _3GPP:
          gp3 = mf;
          break;
        default:
          break;
      }
    }

    if (mp4 != null && mp4.isValid()) {
      return mp4;
    }

    if (webm != null && webm.isValid()) {
      return webm;
    }

    if (gp3 != null && gp3.isValid()) {
      return gp3;
    }

    return null;
  }


  public MediaFile getAndroidMediaFile(List<String> mimeTypes, int maxBandWidth) {

    if (mediaFiles == null || mediaFiles.isEmpty()) {
      return null;
    }

    List<MediaFile> mediaFiles = null;

    // A copy is filtered so that this.mediaFiles is never changed. Matching is an exact string
    // comparison of the MIME type, and a filter that matches nothing returns null instead of
    // falling back.
    if (mimeTypes == null || mimeTypes.isEmpty()) {
      mediaFiles = new ArrayList<MediaFile>(this.mediaFiles);
    } else {
      mediaFiles = new ArrayList<MediaFile>();

      for (MediaFile mf : this.mediaFiles) {
        MimeType type = mf.type;
        if ((null != type) && !TextUtils.isEmpty(type.getTypeStr()) && mimeTypes.contains(mf.type.getTypeStr())) {
          mediaFiles.add(mf);
        }
      }

      if (mediaFiles.isEmpty()) {
        return null;
      }
    }


    return getMediaFile(mediaFiles, maxBandWidth);
  }


  /**
   * Returns -1 when there is no skip offset. Otherwise it returns the offset that TimeOffset
   * resolves against totalDuration, minus currentPosition, in the same unit. Example: an offset of
   * 5 at position 2 gives 3, and the result turns negative once the offset has passed.
   */
  public int getLeftSkippableSecond(int currentPosition, int totalDuration) {
    if (skipOffseet == null) {
      return -1;
    }
    return skipOffseet.getSecond(totalDuration) - currentPosition;
  }


  public boolean isSkippable() {
    return skipOffseet != null;
  }


  void sortMediaFile() {
    if (mediaFiles == null) {
      return;
    }

    // highest bitrate first
    Collections.sort(mediaFiles, (lhs, rhs) -> {
      // Subtraction gives descending bitrate order, so files without a bitrate, which parse as -1,
      // go last.
      return rhs.bitrate - lhs.bitrate;
    });
  }
}

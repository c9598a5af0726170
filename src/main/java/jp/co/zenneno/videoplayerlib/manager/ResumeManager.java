/*
 * Keeps a process-wide list of resume entries (id, position, duration) and mirrors it to a private
 * app file with Java serialization. Each public static synchronized method gets the lazily built
 * singleton, whose first access loads the file, then edits the list and, for register and remove,
 * rewrites the whole file. Ids match case-insensitively, and register drops old matches before
 * appending, so the newest entry for an id is always last.
 */
package jp.co.zenneno.videoplayerlib.manager;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.zenneno.videoplayerlib.model.ResumeInfo;

public class ResumeManager {

    private static final String FILE_NAME = "bcvideoplayer_resume.dat";
    private static final int DEFAULT_MAX_COUNT = 50;

    private static ResumeManager resumeManager;

    /**
     * Only changes the cap: an oversized list is trimmed on the next add, and the cap itself is
     * not written to the file.
     */
    public static synchronized void setMaxCount(Context context, int maxCount) {
        if (context == null) return;

        ResumeManager resumeManager = getInstance(context);
        resumeManager.maxCount = maxCount;
    }

    /**
     * Delegates to the ResumeInfo overload, which does the null checks.
     */
    public static synchronized void register(Context context, String resumeId, int position, int duration) {
        ResumeInfo resumeInfo = new ResumeInfo();
        resumeInfo.setResumeId(resumeId);
        resumeInfo.setPosition(position);
        resumeInfo.setDuration(duration);
        register(context, resumeInfo);
    }

    /**
     * Registering "abc" after "ABC" replaces the old entry and moves it to the tail; a null id is
     * ignored.
     */
    public static synchronized void register(Context context, ResumeInfo resumeInfo) {
        if (context == null || resumeInfo == null || resumeInfo.getResumeId() == null) return;

        ResumeManager resumeManager = getInstance(context);
        resumeManager.remove(resumeInfo.getResumeId());
        resumeManager.add(resumeInfo);
        resumeManager.save(context);
    }

    public static synchronized void remove(Context context, String resumeId) {
        if (context == null || resumeId == null) return;

        ResumeManager resumeManager = getInstance(context);
        resumeManager.remove(resumeId);
        resumeManager.save(context);
    }

    /**
     * Returns the last match, which is the most recently added one.
     */
    public static synchronized ResumeInfo find(Context context, String resumeId) {
        if (context == null || resumeId == null) return null;

        ResumeManager resumeManager = getInstance(context);
        List<ResumeInfo> resumeInfoList = resumeManager.find(resumeId);
        if (resumeInfoList.size() > 0) {
            return resumeInfoList.get(resumeInfoList.size() - 1);
        }

        return null;
    }

    /**
     * Reached only from static synchronized methods, so creation and the first load happen once.
     */
    private static synchronized ResumeManager getInstance(Context context) {
        if (resumeManager == null) {
            resumeManager = new ResumeManager();
            resumeManager.load(context);
        }

        return resumeManager;
    }

    private int maxCount;
    private List<ResumeInfo> resumeInfoList;
    private ResumeManager() {
        resumeInfoList = new ArrayList<>();
        maxCount = DEFAULT_MAX_COUNT;
    }

    private List<ResumeInfo> find(String resumeId) {
        List<ResumeInfo> list = new ArrayList<>();
        if (resumeId != null) {
            for (ResumeInfo resumeInfo : resumeInfoList) {
                if (resumeId.equalsIgnoreCase(resumeInfo.getResumeId())) {
                    list.add(resumeInfo);
                }
            }
        }
        return list;
    }

    /**
     * Evicts from the head, where the oldest entries are. With a cap of 50 and 50 entries, one is
     * dropped before appending; a cap of zero or less keeps only the new entry.
     */
    private void add(ResumeInfo resumeInfo) {
        while (!resumeInfoList.isEmpty() && resumeInfoList.size() >= maxCount) {
            resumeInfoList.remove(0);
        }
        resumeInfoList.add(resumeInfo);
    }

    private void remove(String resumeId) {
        List<ResumeInfo> list = find(resumeId);
        resumeInfoList.removeAll(list);
    }

    /**
     * The list is replaced only if readObject succeeds; a missing or unreadable file is logged and
     * leaves the constructor's empty list.
     */
    @SuppressWarnings("unchecked")
    private void load(Context context) {
        ObjectInputStream ois = null;
        try {
            try {
                ois = new ObjectInputStream(context.openFileInput(FILE_NAME));

                resumeInfoList = (List<ResumeInfo>) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                if (ois != null) ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Errors are logged and swallowed, so callers get no failure signal and the in-memory list
     * keeps the change anyway.
     */
    private void save(Context context) {
        ObjectOutputStream oos = null;
        try {
            try {
                oos = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE));

                oos.writeObject(resumeInfoList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                if (oos != null) oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

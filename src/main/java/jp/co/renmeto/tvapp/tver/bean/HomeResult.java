/*
 * Holds a home-screen response made of typed components plus an optional popup, and prepares the
 * components for display. filterBillboard picks the first billboard component, drops its entries
 * that fail isAvailableForTV, and stores it for getBillboard. getComponentsWithoutBillboard builds
 * a separate list of rows. It skips info, talent, topics and card components and the first
 * billboard, keeps only 1:12 banner entries and splits each such banner into one-entry components.
 * For TV it also drops unavailable or NHK entries and stamps row and column positions. Both
 * methods edit the contents lists of the shared components in place, so later calls see the
 * already pruned lists.
 */
package jp.co.renmeto.tvapp.tver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;

public class HomeResult {


    public static final String TYPE_BILLBOARD = "billboard";
    public static final String TYPE_INFO = "info";
    public static final String TYPE_CARD = "card";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_TALENT = "talent";
    public static final String TYPE_TOPICS = "topics";
    public static final String ASPECT_RATIO = "1:12";
    public ArrayList<Component> components;
    private Component billboard;

    public Popup popup;

    public Component getBillboard() {
        return billboard;
    }

    /**
     * Uses the first component whose type is billboard and sets billboard to null if none matches.
     * It throws if components is null or if a type is null, since equals is called on it.
     */
    public void filterBillboard() {
        final Iterator<Component> iterator = this.components.iterator();
        while (iterator.hasNext()) {
            final Component next = iterator.next();
            if (next.type.equals(HomeResult.TYPE_BILLBOARD)) {
                // Walks backwards so that removing index j does not shift entries that are still
                // to be checked; null entries are kept.
                for (int j = next.contents.size() - 1; j >= 0; j--) {
                    final ContentListObject cl = next.contents.get(j);
                    if (cl != null && !cl.isAvailableForTV()) {
                        next.contents.remove(j);
                    }
                }
                this.billboard = next;
                return;
            }
        }
        this.billboard = null;
    }

    public ArrayList<Component> getComponentsWithoutBillboard() {
        return getComponentsWithoutBillboard(false);
    }

    /**
     * position counts the rows already added to the result, so on TV it becomes the rowPosition of
     * each entry in the component being handled.
     */
    public ArrayList<Component> getComponentsWithoutBillboard(final boolean isTV) {
        ArrayList<Component> componentWithoutBillboard = new ArrayList<>();
        boolean isBillboard = false;
        boolean check = false;
        int position = 0;

        for (Component component : components) {
            check = false;
            // These types are dropped first; the constant-first equals means a null type does not
            // fail at this step.
            if(TYPE_INFO.equals(component.type) || TYPE_TALENT.equals(component.type) || TYPE_TOPICS.equals(component.type)) continue;

            // Only the first billboard is skipped; any later billboard passes through the
            // remaining steps like an ordinary row.
            if (!isBillboard && component.type.equals(TYPE_BILLBOARD)) {
                isBillboard = true;
                continue;
            }

            if (component.type.equals(TYPE_CARD)) {
                continue;
            }

            if (component.type.equals(TYPE_BANNER)) {
                // Removes banner entries whose content is not 1:12, keeps entries with null
                // content, and needs each cl to be non-null.
                for (int j = component.contents.size() - 1; j >= 0; j--) {
                    final ContentListObject cl = component.contents.get(j);
                    final Content content = cl.getContent();
                    if (content != null && !content.getAspectRatio().equals(ASPECT_RATIO)) {
                        component.contents.remove(j);
                    }
                }
                // check marks a banner that still has entries, and later turns each remaining
                // entry into its own one-entry component.
                if (component.contents.size() > 0)
                    check = true;
                if (!check) continue;   // Skip banners with no content in the required aspect ratio
            }

            if (isTV) {
                for (int j = component.contents.size() - 1; j >= 0; j--) {
                    // getContent() is dereferenced for every entry that passes isAvailableForTV,
                    // so that content must be non-null here.
                    if (!component.contents.get(j).isAvailableForTV() || component.contents.get(j).getContent().isNHKContent()) {
                        component.contents.remove(j);
                    }
                }

                // Each surviving entry gets this component's row index and its column index within
                // the row, counting from 0.
                int i = 0;
                for (ContentListObject contentListObject : component.contents) {
                    contentListObject.rowPosition = position;
                    contentListObject.position = i++;
                }
            }

            // Components left empty after filtering are dropped and do not advance position.
            if (component.contents.size() > 0) {
                if (check) {
                    // Example: a banner with three 1:12 entries becomes three components that
                    // share its ID, label and type, each holding one entry, and position grows by
                    // 3.
                    for (int j = 0; j < component.contents.size(); j++) {
                        Component copyComponent = new Component();
                        copyComponent.componentID = component.componentID;
                        copyComponent.label = component.label;
                        copyComponent.type = component.type;
                        copyComponent.contents = new ArrayList<>();
                        copyComponent.contents.add(component.contents.get(j));
                        componentWithoutBillboard.add(copyComponent);
                        position++;
                    }
                    check = false;
                } else {
                    // Other components are added as the same object, not as a copy, so the result
                    // shares their contents lists.
                    componentWithoutBillboard.add(component);
                    position++;
                }
            }
        }

        return componentWithoutBillboard;
    }


    /**
     * Always returns false, whatever the data holds.
     */
    public boolean isHasThvBillboard() {

        return false;
    }

    public static class Popup implements Parcelable {

        public int id;
        public String label;
        public String title;
        public String description;
        public String thumbnailURL;

        /**
         * Reads the fields in the same order that writeToParcel writes them, so the two methods
         * must change together.
         */
        protected Popup(Parcel in) {
            id = in.readInt();
            label = in.readString();
            title = in.readString();
            description = in.readString();
            thumbnailURL = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(label);
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(thumbnailURL);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild Popup instances, and arrays of them, from a Parcel.
         */
        public static final Creator<Popup> CREATOR = new Creator<Popup>() {
            @Override
            public Popup createFromParcel(Parcel in) {
                return new Popup(in);
            }

            @Override
            public Popup[] newArray(int size) {
                return new Popup[size];
            }
        };
    }

    /**
     * A non-static inner class, so every Component needs an enclosing HomeResult; the filtering
     * methods dispatch on its type.
     */
    public class Component {

        public String label;
        public Optional optional;
        public String componentID;
        public ArrayList<ContentListObject> contents;
        public String type;
    }
}

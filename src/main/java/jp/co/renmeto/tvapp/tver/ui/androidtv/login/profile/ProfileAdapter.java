/*
 * Binds a list of profiles into a RecyclerView of profile tiles, where a null entry is drawn as an
 * add-profile tile. Clicks on a tile or its edit button store the position in posCurrent and are
 * passed to the IItemClick listener, so setClick must be called before any click or
 * selectProfileFromCast. The lookup methods scan the list for a matching member id hash or profile
 * id. selectProfileFromCast uses static fields on the application class to pick a profile
 * automatically and to flag that choice.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.StringUtils;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {
    /**
     * setData clears and refills this same list object, so the list handed to the constructor is
     * changed as well.
     */
    private List<TVerSDKProfile> profileList;
    private Context context;
    private IItemClick mListener;

    /**
     * Position whose tile asks for focus when bound; starts at the first tile and is updated on
     * each click.
     */
    private int posCurrent = 0;

    public ProfileAdapter(List<TVerSDKProfile> profileList, Context context) {
        this.profileList = profileList;
        this.context = context;
    }

    public void setPosCurrent(int posCurrent) {
        this.posCurrent = posCurrent;
    }

    public void setClick(IItemClick iClick) {
        this.mListener = iClick;

    }

    /**
     * Linear scan that skips null entries and returns true on the first equal member id hash; with
     * a null id every entry is skipped, so the result is false.
     */
    public boolean hasSameMemberId(String id) {
        DebugLog.d("CastConnect hasSameMemberId", "received ID=" + id);
        for (TVerSDKProfile profile : profileList) {
            if (profile == null || id == null) {
                continue;
            }
            DebugLog.d("CastConnect hasSameMemberId", "profile  ID=" + profile.getMemberIdHash());
            if (profile.getMemberIdHash() != null && id.equals(profile.getMemberIdHash())) {
                DebugLog.d("CastConnect hasSameMemberId", "match");
                return true;
            }
        }
        return false;
    }
    /**
     * Expects a non-null id, since id.equals is called for each non-null entry.
     */
    public boolean hasSameProfileId(String id) {
        for (TVerSDKProfile profile : profileList) {
            // the list may hold a null entry for the "add profile" item
            if (profile != null && id.equals(profile.getId())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Selects the first non-null profile that matches the cast member id hash (only when that hash
     * is non-empty) or the cast profile id, by calling the listener as if the user had clicked it.
     * pos counts null entries too, so it stays equal to the list index.
     */
    public void selectProfileFromCast() {
        DebugLog.d("CastConnect selectProfileFromCast","start");
        int pos = 0;
        for (TVerSDKProfile profile : profileList) {
            if (profile != null) {
                DebugLog.d("CastConnect selectProfileFromCast", "TVerApplication.memberIdHashForCast="+ TVerApplication.memberIdHashForCast);
                DebugLog.d("CastConnect selectProfileFromCast","profile.getMemberIdHash()="+profile.getMemberIdHash());
                DebugLog.d("CastConnect selectProfileFromCast","TVerApplication.profileIdForCast="+ TVerApplication.profileIdForCast);
                DebugLog.d("CastConnect selectProfileFromCast", "profile.getId()="+profile.getId());
                if (( !StringUtils.isNullOrEmpty(TVerApplication.memberIdHashForCast) && TVerApplication.memberIdHashForCast.equals(profile.getMemberIdHash() ) ||  (TVerApplication.profileIdForCast.equals(profile.getId())))) {
                    // A PIN-protected profile is not selected until inputPincode is set; return
                    // leaves the method without clicking or setting isCastSelecting, and later
                    // entries are not checked.
                    if(profile.hasPinCode() && !TVerApplication.inputPincode)  return;
                    mListener.clickItem(profile, pos);
                    // Set after clickItem returns, so the listener still sees the earlier value
                    // during that call.
                    TVerApplication.isCastSelecting = true;
                    break;
                }
            }
            pos++;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
        return new ViewHolder(rowItem);
    }

    /**
     * Replaces the contents in place and redraws every row; profiles must be a different list
     * object from profileList, or clear would empty it before addAll.
     */
    public void setData(List<TVerSDKProfile> profiles) {
        profileList.clear();
        profileList.addAll(profiles);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binData(profileList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imvAvatar;
        AppCompatTextView tvUserName;
        AppCompatTextView btnEdit;

        RelativeLayout btnProfile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            imvAvatar = itemView.findViewById(R.id.imvAvatar);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnProfile = itemView.findViewById(R.id.btnProfile);
        }

        /**
         * A real profile shows its avatar, name and edit button; null shows the add-profile image
         * and text and hides the edit button. Text, colour, size and edit visibility are set in
         * both branches because holders are reused across rows.
         */
        public void binData(TVerSDKProfile profile, final int pos) {
            if (profile != null) {
                if (profile.getTvProfileImageURL() != null) {
                    ImageLoader.LoadImageFull(context, profile.getTvProfileImageURL(), imvAvatar);
                } else {
                    // With no image URL, a bundled drawable is looked up by name, e.g. image
                    // number 3 gives bg_button_profile3; getIdentifier returns 0 when no drawable
                    // has that name.
                    String resourceName = "bg_button_profile" + profile.getProfileImageNo();
                    int resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
                    imvAvatar.setImageResource(resourceId);
                }

                String newUserName = profile.getUserName();
                // A null or empty user name falls back to the profile name.
                if (newUserName == null || newUserName.isEmpty()) {
                    newUserName = profile.getProfileName();
                }

                tvUserName.setText(handleTextName(newUserName));
                tvUserName.setVisibility(View.VISIBLE);
                tvUserName.setTextSize(16);
                tvUserName.setTextColor(context.getResources().getColor(R.color.white));
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                imvAvatar.setImageResource(R.drawable.bg_add_profile_unselected);
                tvUserName.setText(context.getText(R.string.btn_add_profile));
                tvUserName.setTextColor(context.getResources().getColor(R.color.gray_80));
                tvUserName.setTextSize(13);
                btnEdit.setVisibility(View.GONE);
            }

            // レイアウトを初期化した時
            if (posCurrent == pos) {
                // Only the tile at posCurrent takes focus, so after a rebind focus returns to the
                // last clicked tile.
                btnProfile.requestFocus();
            }

            btnProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored before calling the listener, so any later rebind focuses this tile.
                    posCurrent = pos;
                    mListener.clickItem(profile, pos);
                }
            });

            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    posCurrent = pos;
                    mListener.editName(profile, pos);
                }
            });
        }

        /**
         * Names up to 6 characters are unchanged; 7 to 10 are split after the sixth, e.g. ABCDEFGH
         * becomes ABCDEF, newline, GH; longer names keep 10 characters, e.g. ABCDEFGHIJKL becomes
         * ABCDEF, newline, GHIJ followed by an ellipsis.
         */
        private String handleTextName(String noti) {

            if (noti != null && noti.length() > 6) {
                if (noti.length() <= 10) {
                    noti = noti.substring(0, 6) + "\n" + noti.substring(6);
                } else {
                    noti = noti.substring(0, 6) + "\n" + noti.substring(6, 10) + "...";
                }
            }

            return noti;
        }
    }

    public interface IItemClick {
        void clickItem(TVerSDKProfile profile, int pos);

        void editName(TVerSDKProfile profile, int pos);
    }
}

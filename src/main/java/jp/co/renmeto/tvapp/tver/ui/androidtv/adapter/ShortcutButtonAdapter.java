/*
 * Binds a list of strings to buttons in a RecyclerView and forwards click, focus-change and key
 * events to optional listeners, along with the position each button was bound at. Each button's
 * width is 18% of the parent's width. The listeners are stored on the adapter and read when an
 * event fires, so they can be set before or after binding. The button at position 0 receives focus
 * after a delay on its first bind, and every bound button becomes focusable a little later.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.adapter;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.R;

public class ShortcutButtonAdapter extends RecyclerView.Adapter<ShortcutButtonAdapter.ViewHolder> {

    private List<String> mList;
    /**
     * One-shot flag that is cleared the first time position 0 is bound, so only that bind requests
     * focus; later rebinds of position 0 leave focus where it is.
     */
    private boolean isInit = true;
    private ItemClickListener itemClickListener;
    private ItemFocusListener itemFocusListener;
    private ItemKeyListener itemKeyListener;

    /**
     * A null list leaves mList null, which getItemCount reports as zero items, so onBindViewHolder
     * is never reached.
     */
    public ShortcutButtonAdapter(List<String> list) {
        if (list == null) {
            return;
        }
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shortcut_button, parent, false);
        // Width is 18% of the parent's measured width, so 1000 px gives 180 px; the parent must
        // already be measured when holders are created.
        view.getLayoutParams().width = (int) (parent.getMeasuredWidth() * 0.18);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShortcutButtonAdapter.ViewHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnClickItem(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnFocusChange(ItemFocusListener listener) {
        this.itemFocusListener = listener;
    }

    public void setOnkey(ItemKeyListener listener) {
        this.itemKeyListener = listener;
    }

    /**
     * Non-static, so its callbacks read the adapter's current listener fields and isInit rather
     * than copies.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatButton btnShortcut;

        ViewHolder(View view) {
            super(view);
            btnShortcut = view.findViewById(R.id.btnShortcut);
        }

        /**
         * Called on every bind, so a recycled button gets new listeners that carry the new
         * position instead of the old one.
         */
        void bindData(String item, final int pos) {
            btnShortcut.setText(item);
            btnShortcut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(pos, btnShortcut);
                    }
                }
            });

            btnShortcut.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (itemFocusListener != null) {
                        DebugLog.w("isSelectingTopEdge","onFocusChange: "+ view);
                        itemFocusListener.onFocusChange(view,b, pos);
                    }
                }
            });

            if (isInit && pos == 0) {
                isInit = false;
                btnShortcut.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Set here because this 300 ms task runs before the 500 ms one below, and
                        // requestFocus does nothing on a view that is not focusable.
                        btnShortcut.setFocusable(true);
                        btnShortcut.requestFocus();
                        DebugLog.w("REQUEST_FOCUS"," btnShortcut");
                    }
                }, 300);

            }
            // Runs on every bind and makes each button focusable, also in touch mode, 500 ms after
            // binding.
            btnShortcut.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnShortcut.setFocusable(true);
                    btnShortcut.setFocusableInTouchMode(true);
                }
            }, 500);

            btnShortcut.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    if(itemKeyListener != null) {
                        // Returning true consumes the key; returning false, or having no listener,
                        // lets default handling such as focus movement go ahead.
                        return itemKeyListener.onKey(keyEvent, btnShortcut);
                    }
                    return false;
                }
            });
        }
    }

    public interface ItemClickListener {
        void onClick(int pos, AppCompatButton view);
    }

    public interface ItemFocusListener {
        void onFocusChange(View view,boolean isFocus, int pos);
    }

    public interface ItemKeyListener {
        boolean onKey(KeyEvent keyEvent, AppCompatButton view);
    }
}

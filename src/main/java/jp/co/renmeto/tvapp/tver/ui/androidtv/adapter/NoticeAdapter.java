/*
 * Shows a list of notices from a NewsList in a RecyclerView, each row giving the title, label and
 * a formatted open time. Clicking a row opens a page for that notice. A title detected as a link
 * would open its first URL through openUrl, but isLinks returns false for every notice. So rows
 * show plain titles and clicks open WebViewActivity with the notice id.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TermOfUseActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.WebViewActivity;
import jp.co.renmeto.tvapp.tver.ui.setting.NewsList;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    /**
     * Null until setDatas is called, and getItemCount treats that as an empty list.
     */
    private NewsList newsList;




    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setDatas(NewsList newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notice_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(newsList.news.get(position));
    }

    @Override
    public int getItemCount() {
        return newsList != null ? newsList.news.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private AppCompatTextView setting_txt_date_two;
        private AppCompatTextView setting_txt_news_two;
        private AppCompatTextView setting_txt_update;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            setting_txt_date_two = itemView.findViewById(R.id.setting_txt_date_two);
            setting_txt_news_two = itemView.findViewById(R.id.setting_txt_news_two);
            setting_txt_update = itemView.findViewById(R.id.setting_txt_update);
        }

        public void bindData(NewsList.News data) {

            // Both branches set white text; they differ only in whether the title is parsed as
            // HTML.
            if (isLinks(data)) {
                setting_txt_news_two.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                setting_txt_news_two.setText(Html.fromHtml(data.title));
            }else {
                setting_txt_news_two.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                setting_txt_news_two.setText(data.title);
            }

            setting_txt_update.setText(data.label);
            setting_txt_date_two.setText(convertDateTextFromTimestamp(data.openAt));

        }

        @Override
        public void onClick(View v) {
            // The click is acted on only when the clicked row view carries the noticeItem id, so
            // the item layout's root must use that id.
            if (v.getId() == R.id.noticeItem) {
                toLinksWebView(v, getAdapterPosition());
            }
        }
    }

    // The timestamp is in seconds
    private String convertDateTextFromTimestamp(long timetamp) {
        // Seconds are scaled to milliseconds before formatting, so 90 becomes 90000. The pattern
        // gives year.month.day hour:minute in the device's default time zone, read anew on each
        // call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        TimeZone tz = TimeZone.getDefault();
        sdf.setTimeZone(tz);
        return sdf.format(timetamp*1000);
    }

    /**
     * Returns false for every notice, so no title is treated as a link.
     */
    private boolean isLinks(NewsList.News news) {
        return false;
    }

    /** A link of a notice opens as a plain web page with a return button. */
    public void openUrl(Context context, String url) {
        // Passes the URL to TermOfUseActivity under KEY_URL.
        Intent intent = new Intent(context, TermOfUseActivity.class);
        intent.putExtra(TermOfUseActivity.KEY_URL, url);
        context.startActivity(intent);
    }

    /** A notice whose title is a link opens the link; any other opens the notice's page. */
    private void toLinksWebView(View view, int adapterPosition) {
        // The index comes from getAdapterPosition at click time and selects the notice in the
        // current list.
        NewsList.News news = newsList.news.get(adapterPosition);
        if (isLinks(news)) {
            // Only the first URL span in the parsed title is opened, and a title with no span
            // opens nothing.
            URLSpan[] spans = Html.fromHtml(news.title).getSpans(0, news.title.length(), URLSpan.class);
            if (spans.length > 0) {
                openUrl(view.getContext(), spans[0].getURL());
            }
        } else {
            // Notices that are not links open WebViewActivity keyed by the notice id rather than
            // by a URL.
            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
            intent.putExtra(WebViewActivity.KEY_NOTICE_ID, news.id);
            view.getContext().startActivity(intent);
        }
    }
}

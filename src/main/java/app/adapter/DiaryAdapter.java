/*
 * Shows a diary list that mixes date headers (view type 0) and expandable entries (type 1) in a
 * RecyclerView. onCreateViewHolder records the RecyclerView in a static field and builds a holder
 * for the type. onBindViewHolder fills a row and shows up to three document slots and three video
 * slots, with files chosen by isSlotFile. Each DiaryItemHolder wires its click listeners once, in
 * its constructor. At tap time the listeners read the static items list and repeat bind's
 * isSlotFile count, so slot n opens the n-th matching file. Because selectedPosition, items and
 * recyclerView are static, all adapters and holders share the values set most recently.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.school.mobile.R;
import com.school.mobile.api.NoticeFile;

import i.g.a.d.x.z;

import app.dialog.AlertHelper;
import app.model.DiaryDateHeader;
import app.model.DiaryItem;
import app.util.AgendaItem;
import app.util.ViewRotator;

import java.text.DateFormat;
import java.util.List;

/**
 * <p>
 * A  adapter class for {@link androidx.recyclerview.widget.RecyclerView}.
 * </p>
 */

public class DiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Position of the expanded entry, or -1 when none has been expanded. Static, so it is shared
     * by every DiaryAdapter instance; each new adapter resets it.
     */
    public static int selectedPosition = -1;
    public static String currentMediaUrl;
    /**
     * Static, so the constructor's assignment replaces the list that every holder's click
     * listeners read, including holders made by an earlier adapter.
     */
    public static List<AgendaItem> items;
    /**
     * Used by the expand toggle to find both the tapped row and the previously expanded row.
     */
    public static RecyclerView recyclerView;

    public DiaryAdapter(List<AgendaItem> items) {
        // Assigned through this to the static field, with no copy, so the adapter reads the
        // caller's list directly.
        this.items = items;
        // a new list starts with no entry expanded
        selectedPosition = -1;
    }
    /**
     * Whether the file takes a slot of its kind, in bind and in the slot clicks alike: RF needs a
     * file name and VF a media url, each longer than four characters ("a.pd" is skipped, "a.pdf"
     * counts).
     */
    public static boolean isSlotFile(NoticeFile noticeFile, String type) {
        String name = type.equals("RF") ? noticeFile.getFileName() : noticeFile.getMediaUrl();
        return type.equalsIgnoreCase(noticeFile.getFileType()) && name != null && name.trim().length() > 4;
    }

    /**
     * Each tap creates and executes a new task, passing the url both to its constructor and to
     * execute.
     */
    public static void playMedia(String url, final View view)
    {
        MediaDownloadTask mediaDownloadTask = new MediaDownloadTask(view.getContext(),view,url);
        mediaDownloadTask.immediate = true;
        mediaDownloadTask.execute(url);
    }
    @Override
    public int getItemCount() {

        // Counts headers and entries alike, from the static list.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The item's own type picks the holder: bind casts type 0 to DiaryDateHeader and type 1 to
        // DiaryItem, so those classes must match.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // view type 0 is a date header, 1 is a diary entry
        switch (holder.getItemViewType()) {

            case 1: {
                final DiaryItem diaryItem = (DiaryItem) items.get(position);
                DiaryItemHolder holderCasted = (DiaryItemHolder) holder;

                // Separate counters per kind, starting at 1: a file matching RF advances only
                // documentIndex, and one matching VF advances only videoIndex. Files past the
                // third of a kind are counted but get no slot. For files [VF, RF, VF, VF, VF],
                // documentIcon1 and video slots 1 to 3 show, and the fourth VF is left out.
                int videoIndex = 0;
                int documentIndex = 0;
                // a recycled row shows none of its earlier entry's slots or detail
                for (View slot : new View[]{holderCasted.documentIcon1, holderCasted.documentIcon2, holderCasted.documentIcon3, holderCasted.videoThumbnail1, holderCasted.videoThumbnail2,
                        holderCasted.videoThumbnail3, holderCasted.playIcon1, holderCasted.playIcon2, holderCasted.playIcon3, holderCasted.itemView.findViewById(R.id.detailView)}) {
                    slot.setVisibility(View.GONE);
                }
                // A null or empty file list leaves every slot hidden by the reset above.
                if(diaryItem.files != null && diaryItem.files.size() > 0) {
                    for (NoticeFile noticeFile : diaryItem.files) {
                        if (isSlotFile(noticeFile, "RF")) {
                            documentIndex =documentIndex+1;
                            // A document slot shows only the attachment drawable, with no preview.
                            if(documentIndex == 1) {
                                Log.e("Diary Adapter", "and index is|" + documentIndex);
                                holderCasted.documentIcon1.setImageResource(R.drawable.ic_img_attachment);
                                holderCasted.documentIcon1.setVisibility(View.VISIBLE);
                            }
                            else if(documentIndex == 2)
                            {
                                Log.e("Diary Adapter", "and index is|" + documentIndex);
                                holderCasted.documentIcon2.setImageResource(R.drawable.ic_img_attachment);
                                holderCasted.documentIcon2.setVisibility(View.VISIBLE);
                            } else if(documentIndex == 3)
                            {
                                Log.e("Diary Adapter", "and index is|" + documentIndex);
                                holderCasted.documentIcon3.setImageResource(R.drawable.ic_img_attachment);
                                holderCasted.documentIcon3.setVisibility(View.VISIBLE);
                            }

                        }
                        else if (isSlotFile(noticeFile, "VF")) {
                            // A file never fills both kinds of slot, because its type can equal at
                            // most one of RF and VF.
                            videoIndex = videoIndex +1;
                            if(videoIndex == 1) {
                                // The play drawable goes in first, so a file with no usable
                                // thumbnail url still shows it. Glide replaces it only when the
                                // url is longer than four characters.
                                holderCasted.videoThumbnail1.setImageResource(R.drawable.exo_icon_play);
                                if (noticeFile.getThumbnailUrl() != null && noticeFile.getThumbnailUrl().trim().length() > 4) {
                                    Glide.with(holderCasted.itemView.getContext()).load(noticeFile.getThumbnailUrl()).centerCrop().into(holderCasted.videoThumbnail1);
                                }
                                holderCasted.videoThumbnail1.setVisibility(View.VISIBLE);
                                holderCasted.playIcon1.setVisibility(View.VISIBLE);
                            }
                            else if(videoIndex==2)
                            {
                                holderCasted.videoThumbnail2.setImageResource(R.drawable.exo_icon_play);
                                if (noticeFile.getThumbnailUrl() != null && noticeFile.getThumbnailUrl().trim().length() > 4) {
                                    Glide.with(holderCasted.itemView.getContext()).load(noticeFile.getThumbnailUrl()).centerCrop().into(holderCasted.videoThumbnail2);
                                }
                                holderCasted.videoThumbnail2.setVisibility(View.VISIBLE);
                                holderCasted.playIcon2.setVisibility(View.VISIBLE);
                            }
                            else if(videoIndex == 3)
                            {
                                holderCasted.videoThumbnail3.setImageResource(R.drawable.exo_icon_play);
                                if (noticeFile.getThumbnailUrl() != null && noticeFile.getThumbnailUrl().trim().length() > 4) {
                                    Glide.with(holderCasted.itemView.getContext()).load(noticeFile.getThumbnailUrl()).centerCrop().into(holderCasted.videoThumbnail3);
                                }
                                holderCasted.videoThumbnail3.setVisibility(View.VISIBLE);
                                holderCasted.playIcon3.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
                // The arrow is reset to the down drawable, unturned, on every bind.
                holderCasted.toggleArrow.setImageResource(R.drawable.ic_down_arrow);
                // The reset loop hid the detail layout, so every bind shows the entry collapsed,
                // even the one at selectedPosition. selectedPosition itself is left as it was.
                holderCasted.toggleArrow.setRotation(0);
                holderCasted.titleView.setText(diaryItem.title);
                // content is parsed as HTML, so tags in it render as formatting.
                holderCasted.detailView.setText(Html.fromHtml(diaryItem.content));
                break;

            }
            case 0: {
                // The formatter is built on each bind from the default style and locale, so a
                // locale change shows on the next bind.
                DateFormat df = DateFormat.getDateInstance();
                DiaryDateHeader header = (DiaryDateHeader) items.get(position);
                DiaryHeaderHolder headerHolder = (DiaryHeaderHolder) holder;
                headerHolder.titleView.setText(df.format(header.date));
                break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        viewGroup.getFocusedChild();
        // Reassigned each time a holder is created; the cast requires the parent passed in to be a
        // RecyclerView.
        recyclerView = (RecyclerView) viewGroup;
        // Only types 0 and 1 get a holder; any other type leaves holder null.
        switch (i) {

            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_diary_header, viewGroup, false);
                holder = new DiaryHeaderHolder(view);
                break;
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_diary, viewGroup, false);
                holder = new DiaryItemHolder(view);
                break;

            }
        }

        return holder;
    }

    public static class DiaryItemHolder extends RecyclerView.ViewHolder {

        public ImageView videoThumbnail1, documentIcon1,videoThumbnail2, documentIcon2,videoThumbnail3, documentIcon3,playIcon1,playIcon2,playIcon3;
        public ImageView toggleArrow;
        public TextView titleView;
        /**
         * The text inside the collapsible area. The area itself is the LinearLayout with id
         * detailView, which bind hides and the toggle shows.
         */
        public TextView detailView;


        public DiaryItemHolder(View itemView) {
            super(itemView);
            videoThumbnail1 = (ImageView) itemView.findViewById(R.id.imgVideoThumbnail1);
            playIcon1 = (ImageView) itemView.findViewById(R.id.imagePlayIcon1);
            documentIcon1 = (ImageView) itemView.findViewById(R.id.imgDocument1);
            videoThumbnail2 = (ImageView) itemView.findViewById(R.id.imgVideoThumbnail2);
            playIcon2 = (ImageView) itemView.findViewById(R.id.imagePlayIcon2);
            documentIcon2 = (ImageView) itemView.findViewById(R.id.imgDocument2);
            videoThumbnail3 = (ImageView) itemView.findViewById(R.id.imgVideoThumbnail3);
            playIcon3 = (ImageView) itemView.findViewById(R.id.imagePlayIcon3);
            documentIcon3 = (ImageView) itemView.findViewById(R.id.imgDocument3);

            toggleArrow = (ImageView) itemView.findViewById(R.id.imgToggleArrow);
            titleView = (TextView) itemView.findViewById(R.id.txtTitle);
            detailView = (TextView) itemView.findViewById(R.id.txtDetail);
            // Captured by the toggle listener, so the toggle always acts on this holder's own
            // detail area.
            final LinearLayout detailLayout = itemView.findViewById(R.id.detailView);
            final LinearLayout dataLayout =itemView.findViewById(R.id.dataLinearLayout);
            // Listeners are attached once, here, and read the static items list at tap time rather
            // than keeping an entry.
            toggleArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = f();
                    DiaryItemHolder holder = (DiaryItemHolder) recyclerView.findViewHolderForAdapterPosition(position);

                    // Only VISIBLE counts as expanded; GONE and INVISIBLE both take the expand
                    // branch.
                    int visibility = detailLayout.getVisibility();

                    // Collapsing puts the down drawable back but leaves selectedPosition pointing
                    // at this row.
                    if (visibility == View.VISIBLE) {
                        // The row's activated state is set together with the detail visibility, so
                        // any state drawable keyed on activation follows expansion.
                        holder.itemView.setActivated(false);
                        detailLayout.setVisibility(View.GONE);
                        toggleArrow.setImageResource(R.drawable.ic_down_arrow);
                    } else {
                        holder.itemView.setActivated(true);
                        detailLayout.setVisibility(View.VISIBLE);
                        // collapse the entry that was expanded before
                        if (selectedPosition >= 0 && selectedPosition != position) {

                            // Looked up by layout position. A row scrolled off screen returns null
                            // and is left alone, though selectedPosition still moves to the tapped
                            // row.
                            RecyclerView.ViewHolder previousHolder = recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                            if (previousHolder != null) {
                                previousHolder.itemView.setActivated(false);
                                View view = previousHolder.itemView.findViewById(R.id.detailView);
                                view.setVisibility(View.GONE);
                                // the previous entry's arrow turns back down
                                ViewRotator.rotate(((DiaryItemHolder) previousHolder).toggleArrow, false);
                            }

                        }
                        // Recorded only when a row expands.
                        selectedPosition = position;
                    }
                    // True only when the row was GONE before the tap, that is, when it has just
                    // expanded.
                    ViewRotator.rotate(v, visibility == View.GONE);
                }
            });

            videoThumbnail1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isNetworkAvailable = z.H(v.getContext());
                    if (!isNetworkAvailable) {
                        AlertHelper.showAlert(v.getContext(), "Alert", "No internet available");
                        return;
                    }
                             // Slot 1 plays the first VF file that bind counted.
                             int position = f();
                            // Scans the same file list in the same order as bind, so the first VF
                            // slot file found here is the one whose thumbnail sits in slot 1.
                            DiaryItem item = (DiaryItem) items.get(position);
                            for (NoticeFile noticeFile : item.files) {
                                if (isSlotFile(noticeFile, "VF")) {
                                    // The media url, not the file name, is what plays.
                                    playMedia(noticeFile.getMediaUrl(),v);
                                    break;
                                }

                            }
                }
            });
            videoThumbnail2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isNetworkAvailable = z.H(v.getContext());
                    if (!isNetworkAvailable) {
                        AlertHelper.showAlert(v.getContext(), "Alert", "No internet available");
                        return;
                    }
                    int position = f();
                    DiaryItem item = (DiaryItem) items.get(position);
                    // Counts VF slot files from 1 and plays the second. For files [RF, VF a, VF
                    // b], the RF is skipped, a is number 1, and b is number 2 and plays. With
                    // fewer than two matches nothing plays.
                    int index=1;
                    for (NoticeFile noticeFile : item.files) {
                        if (!isSlotFile(noticeFile, "VF"))
                            continue;
                        if(index == 2)
                        {
                            playMedia(noticeFile.getMediaUrl(),v);
                            break;
                        }
                        index++;
                    }
                }
            });
            videoThumbnail3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isNetworkAvailable = z.H(v.getContext());
                    if (!isNetworkAvailable) {
                        AlertHelper.showAlert(v.getContext(), "Alert", "No internet available");
                        return;
                    }
                    int position = f();
                    DiaryItem item = (DiaryItem) items.get(position);
                    // Same count as slot 2, stopping at the third matching VF file.
                    int index=1;
                    for (NoticeFile noticeFile : item.files) {
                        if (!isSlotFile(noticeFile, "VF"))
                            continue;
                        if(index == 3)
                        {
                            playMedia(noticeFile.getMediaUrl(),v);
                            break;
                        }
                        index++;
                    }
                }
            });
            documentIcon1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   int position = f();
                   Log.e("code is here", "and the position is|"+position);
                    DiaryItem item = (DiaryItem) items.get(position);
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    // Slot 1 opens the first RF file that bind counted, appending its name to the
                    // fixed upload path.
                    for (NoticeFile noticeFile : item.files) {
                        // Uses bind's RF test, which requires a non-null file name longer than
                        // four characters, so the name put into the url is never null.
                        if (isSlotFile(noticeFile, "RF")) {
                            intent.setData(Uri.parse(z.serverUrl() + "/resources/upload/parentportal/" + noticeFile.getFileName()));
                            break;
                        }

                    }
                    // If no RF slot file matches, the intent is started with no data set.
                    v.getContext().startActivity(intent);
                }
            });
            documentIcon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = f();
                    Log.e("code is here", "and the position is|"+position);
                    DiaryItem item = (DiaryItem) items.get(position);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Picks the second RF slot file, counted as for video slot 2, which matches
                    // documentIcon2 in bind.
                    int index=1;
                    for (NoticeFile noticeFile : item.files) {
                        if (!isSlotFile(noticeFile, "RF"))
                            continue;
                        if(index == 2) {
                            intent.setData(Uri.parse(z.serverUrl() + "/resources/upload/parentportal/" + noticeFile.getFileName()));
                            break;
                        }
                        index++;

                    }
                    v.getContext().startActivity(intent);
                }
            });
            documentIcon3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = f();
                    Log.e("code is here", "and the position is|"+position);
                    DiaryItem item = (DiaryItem) items.get(position);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Third RF slot file, counted the same way as slot 2.
                    int index=1;
                    for (NoticeFile noticeFile : item.files) {
                        if (!isSlotFile(noticeFile, "RF"))
                            continue;
                        if(index == 3) {
                            intent.setData(Uri.parse(z.serverUrl() + "/resources/upload/parentportal/" + noticeFile.getFileName()));
                            break;
                        }
                        index++;

                    }
                    v.getContext().startActivity(intent);
                }
            });
        }

    }
    public static class DiaryHeaderHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public DiaryHeaderHolder(View itemView) {

            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTextView);
        }
    }
}

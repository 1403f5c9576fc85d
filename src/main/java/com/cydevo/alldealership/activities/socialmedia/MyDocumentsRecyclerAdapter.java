/*
 * Lists document entries as cards, each with an image, a title, a share button and a delete icon.
 * Row taps and delete taps go to the listener, a SocialMediaActivity stored as ItemClickListener2.
 * Share starts CCShareTripActivity with the document id and closes the current activity.
 * onBindViewHolder hides actions by document id and type, then colors the card by display version,
 * dark theme or row parity.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.activities.connectedcar.CCShareTripActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.SocialMediaData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

/**
 * Class to display data in MyDocuments Activity
 */
public class MyDocumentsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Never null after construction. The caller's list is kept by reference.
     */
    private ArrayList<SocialMediaData> documents;
    private ItemClickListener2 listener;
    private LayoutInflater inflater;

    /**
     * Constructor of list adapter
     */
    public MyDocumentsRecyclerAdapter(Context context, ArrayList<SocialMediaData> documents, SocialMediaActivity listener) {
        this.context = context;
        this.documents = documents;
        if (this.documents == null) {
            this.documents = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holds one card's views. The row and delete listeners are attached once per holder, while
     * share is re-attached on every bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView
        CardView itemView;
        @BindView
        AppCompatImageView ivImage;
        @BindView
        TextView tvTitle;
        @BindView
        Button shareBtn;
        @BindView
        AppCompatImageView deleteBtn;
        @BindView
        RelativeLayout viewLayout;

        public ItemViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // A row tap hands the listener the whole SocialMediaData entry.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onViewAction(rootView, getAdapterPosition(), documents.get(getAdapterPosition()));
                    }
                }
            });
            // A delete tap passes only the document id, not the entry.
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onPositionEvent(v, getAdapterPosition(), documents.get(getAdapterPosition()).getDocumentID());
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageLoader.showTopItemImage(context, ((ItemViewHolder) holder).ivImage, documents.get(position).getShowIconType());
        ((ItemViewHolder) holder).tvTitle.setText(documents.get(position).getTitle());
        ((ItemViewHolder) holder).shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen receives a DOCS extra of "docs" and the document id as a string
                // in DOC_ID.
                String docID = String.valueOf(documents.get(position).getDocumentID());
                Intent intent = new Intent(context, CCShareTripActivity.class);
                intent.putExtra("DOCS","docs");
                intent.putExtra("DOC_ID",docID);
                context.startActivity(intent);
                // context must be an Activity here, or the cast throws. The list screen finishes
                // after starting the share screen, so back does not return to it.
                Activity activity = (Activity) context;
                activity.finish();
            }
        });

        ((ItemViewHolder) holder).shareBtn.setVisibility(View.VISIBLE);
        ((ItemViewHolder) holder).deleteBtn.setVisibility(View.VISIBLE);
        // Id 0 hides both share and delete.
        if (documents.get(position).getDocumentID() == 0) {
            ((ItemViewHolder) holder).shareBtn.setVisibility(View.GONE);
            ((ItemViewHolder) holder).deleteBtn.setVisibility(View.GONE);
        }
        // Type is compared ignoring case. Entries of type "localdata" cannot be shared. getType
        // must not return null.
        if (documents.get(position).getType().equalsIgnoreCase("localdata")) {
            ((ItemViewHolder) holder).shareBtn.setVisibility(View.GONE);
        }
        // Versions "v3" and "v3ag" use black text on white, or white on black when the dark theme
        // is set. Other versions color by row.
        if(AppConfig.config.getAppDisplayVersion() != null &&
                (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor("#000000"));
            ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            if(AppConfig.config.isDarkTheme()) {
                ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            }
        }else {
            // Even positions use BgColorRow1 and odd ones BgColorRow2, so position 0 gets row 1
            // and position 3 gets row 2. Both use FgColorRow1 for text. The configured strings
            // must parse with Color.parseColor, for example "#RRGGBB".
            if (position % 2 == 0) {
                ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
                // Text View Font Color
                ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));

            } else {
                ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
                // Text View Font Color
                ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_my_documents and is attached by RecyclerView, not by the inflater.
        return new ItemViewHolder(inflater.inflate(R.layout.item_my_documents, parent, false));
    }
}

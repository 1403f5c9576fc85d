/*
 * Shows the saved favourites as rows of title and date. Tapping a row opens its code in the web
 * screen, and the delete icon removes it after a confirmation dialog. The adapter holds the list
 * it was given and edits it in place: updateItems swaps its contents on reload, and a delete
 * removes the entry from both FavouritesStore and the list. When the last row goes, it calls back
 * into the hosting ScannerListActivity to show the empty state.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.alldealership.util.FavouritesStore;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class ScannerListRecyclerAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder >
{
   private LayoutInflater inflater;
   private Context context;
   private ArrayList< ScannerData > items;

   public ScannerListRecyclerAdapter(Context context, ArrayList< ScannerData > items)
   {
      this.context = context;
      this.items = items;
      // A null list becomes an empty one, so getItemCount and updateItems never see null.
      if (this.items == null)
      {
         this.items = new ArrayList<>();
      }

      inflater = LayoutInflater.from(context);
   }

   @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
   {
      View view = inflater.inflate(R.layout.item_fav_scanner, parent, false);
      ItemViewHolder viewHolder = new ItemViewHolder(view);
      return viewHolder;
   }

   @Override @SuppressLint("StringFormatInvalid") public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
   {

      // An item without a title shows the favourites string instead.
      if (ListUtils.isNotEmpty(items.get(position).getTitle()))
      {
         ((ItemViewHolder) holder).tvTitle.setText(items.get(position).getTitle());
      } else
      {
         ((ItemViewHolder) holder).tvTitle.setText(context.getString(R.string.qr_favourites));
      }

      // The date is inserted into a format string resource; a missing date shows " N/A" in its
      // place.
      if (ListUtils.isNotEmpty(items.get(position).getDate()))
      {
         ((ItemViewHolder) holder).tvDate.setText(context.getString(R.string.qr_favourites_date_format, items.get(position).getDate()));
      } else
      {
         ((ItemViewHolder) holder).tvDate.setText(context.getString(R.string.qr_favourites_date_format, " N/A"));
      }
   }

   @Override public int getItemCount()
   {
      return items.size();
   }

   public void updateItems(ArrayList< ScannerData > scannerData)
   {
      items.clear();
      items.addAll(scannerData);
      notifyDataSetChanged();
   }

   class ItemViewHolder extends RecyclerView.ViewHolder
   {
      @BindView TextView tvTitle;
      @BindView TextView tvDate;
      @BindView AppCompatImageView btnDelete;

      public ItemViewHolder(View itemView)
      {
         super(itemView);
         ButterKnife.bind(this, itemView);

         itemView.setOnClickListener(new View.OnClickListener()
         {
            @Override public void onClick(View view)
            {
               // A holder that is being removed or is not yet laid out has no adapter position, so
               // the tap is ignored rather than used to index the list.
               if (getAdapterPosition() == RecyclerView.NO_POSITION)
               {
                  return;
               }
               Intent intent = new Intent(context, ScannerWebActivity.class);
               // Passes the ScannerData under the same OBJECT key that ScannerActivity uses when
               // it opens the web screen.
               intent.putExtra("OBJECT", items.get(getAdapterPosition()));
               context.startActivity(intent);
            }
         });

         btnDelete.setOnClickListener(new View.OnClickListener()
         {
            @Override public void onClick(final View v)
            {
               showDeleteDialog();
            }
         });
      }

      private void showDeleteDialog()
      {
         // custom dialog
         final Dialog dialog = new Dialog(context, R.style.CustomDialogThemeLightBg);
         // Tapping outside closes the dialog without deleting.
         dialog.setCanceledOnTouchOutside(true);
         dialog.setContentView(R.layout.generic_dialog);

         // set the custom dialog components - text and buttons
         ((TextView) dialog.findViewById(R.id.dialog_title)).setText(context.getString(R.string.remove_qr_dialog_title));
         ((TextView) dialog.findViewById(R.id.dialog_text)).setText(context.getString(R.string.remove_qr_dialog_text));
         ((Button) dialog.findViewById(R.id.dialog_btn_yes)).setText(context.getString(R.string.btn_remove));
         ((Button) dialog.findViewById(R.id.dialog_btn_no)).setText(context.getString(R.string.no));
         // Only the yes button deletes; the no button just dismisses.
         dialog.findViewById(R.id.dialog_btn_yes).setOnClickListener(view -> deleteItem(dialog, view));
         dialog.findViewById(R.id.dialog_btn_no).setOnClickListener(new View.OnClickListener()
         {
            @Override public void onClick(View v)
            { dialog.dismiss(); }
         });

         dialog.show();
      }

      /**
       * The store entry is removed using the item still at this position, before the list removal
       * shifts later items down. getAdapterPosition is read before notifyItemRemoved, so all three
       * reads see the same index; after that call RecyclerView would no longer report this
       * position for the holder.
       */
      private void deleteItem(Dialog dialog, View view)
      {
         dialog.dismiss();

         //remove from the saved favourites
         FavouritesStore.removeFavourite(context, items.get(getAdapterPosition()));

         //update ui
         items.remove(getAdapterPosition());
         ScannerListRecyclerAdapter.this.notifyItemRemoved(getAdapterPosition());

         // The cast needs the adapter to have been built with a ScannerListActivity as its
         // context, which is how that activity creates it.
         if (items.size() <= 0)
         {
            ((ScannerListActivity) context).showState(2);
         }

      }
   }


}

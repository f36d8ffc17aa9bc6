/*
 * Lists exchange detail entries, one row per entry, showing the title, a signed amount followed by
 * its rule type, the in-type as source and a converted creation time. getView inflates a fresh row
 * on every call and ignores the view passed in. It keeps the looked-up text views in fields shared
 * by all rows, and the next call overwrites them.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldelio.R;
import com.eldelio.model.IntergalProductExchangeDetail;
import com.eldelio.utils.DateUtil;

import java.util.List;

public class IntergalExchangeDetailAdapter extends BaseAdapter {

   private List<IntergalProductExchangeDetail> details;
   private DisplayMetrics displayMetrics;
 Context context;

   /**
    * These are refilled by each getView call and point only at the most recently built row.
    */
   private TextView time;
   private TextView amount;
   private TextView title;
   private TextView source;



   public IntergalExchangeDetailAdapter(Context context, List<IntergalProductExchangeDetail> _details) {
       this.context=context;
       this.details = _details;
       displayMetrics=context.getResources().getDisplayMetrics();
   }

   @Override
   public int getCount() {
       return details.size();
   }

   @Override
   public Object getItem(int position) {
       return details.get(position);
   }

   @Override
   public long getItemId(int position) {
       return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {

       convertView = LayoutInflater.from(context).inflate(R.layout.item_intergal_detail,null);
       time = (TextView) convertView.findViewById(R.id.tv_time);
       title = (TextView) convertView.findViewById(R.id.tv_title);
       source = (TextView) convertView.findViewById(R.id.tv_source);
       amount = (TextView) convertView.findViewById(R.id.tv_amount);

       // When the list is empty the new row is returned unfilled.
       if(details.size() > 0) {
           title.setText(details.get(position).getTitle());
           String coinType=details.get(position).getRule_type();
           int  amountValue =details.get(position).getAmount();
           String timeValue=details.get(position).getCreate_time();
           String sourceValue =details.get(position).getIn_type();
           // Positive amounts get an explicit plus, and zero and negative ones print as they are.
           // An amount of 50 with rule type X reads "+50X", and -20 reads "-20X".
           if(amountValue>0){
               amount.setText("+"+amountValue + coinType);
           }else{
               amount.setText(amountValue + coinType);
           }
           source.setText(sourceValue);
           // The DateUtil result is joined to an empty string so that setText receives a String.
           time.setText(""+ DateUtil.parseUTCtoString(timeValue));
       }
       return convertView;
   }
}

/*
 * Parses a JSON array of company records off the UI thread and fills the owning CompanyListView
 * with one key/value row per field. doInBackground hands the string to parseCompanies, which turns
 * the array into nine column lists, one per JSON field, in a fixed order. onPostExecute then runs
 * on the UI thread: it writes the title from the last column and inflates a row for each of the
 * other eight into the owner's listLayout. The task shares only the owner and the activity, and it
 * touches the owner's views only after parsing has finished.
 */
package com.alvator.xxsy.view.company;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class CompanyInfoLoadTask extends AsyncTask {
   /**
    * Supplies titleText and listLayout, which onPostExecute writes into; CompanyListView's
    * constructor creates and starts this task.
    */
   final CompanyListView owner;
   /**
    * Used as the inflation context and to look up the row background colours.
    */
   private final BaseActivity activity;

   CompanyInfoLoadTask( CompanyListView companyListView,BaseActivity base) {
      super();
      this.owner = companyListView;
      this.activity=base;
   }

   /**
    * Returns nine lists in the order chiName, establishmentDate, officeAddr, companyName, state,
    * cityCode, secretaryBD, secuAffairsRepr, source, each holding one string per array element at
    * the same index; for example, a two-element array gives nine lists of size two. Returns null
    * when the array is empty or params[0] is not valid JSON.
    */
   private static List parseCompanies(String... params) {
      try {
         List chiNames = new ArrayList();
         List establishmentDates = new ArrayList();
         List officeAddrs = new ArrayList();
         List companyNames = new ArrayList();
         List states = new ArrayList();
         List cityCodes = new ArrayList();
         List secretaryBDs = new ArrayList();
         List secuAffairsReprs = new ArrayList();
         List sources = new ArrayList();
         List result = new ArrayList();
         // Only the first parameter is read; any further strings are ignored.
         JSONArray companies = new JSONArray(params[0]);
         if (companies.length() != 0) {
            for (int i = 0; i < companies.length(); ++i) {
               chiNames.add(JsonUtils.getStringAt(companies, "chiName", i));
               establishmentDates.add(JsonUtils.getStringAt(companies, "establishmentDate", i));
               officeAddrs.add(JsonUtils.getStringAt(companies, "officeAddr", i));
               companyNames.add(JsonUtils.getStringAt(companies, "companyName", i));
               states.add(JsonUtils.getStringAt(companies, "state", i));
               cityCodes.add(JsonUtils.getStringAt(companies, "cityCode", i));
               secretaryBDs.add(JsonUtils.getStringAt(companies, "secretaryBD", i));
               secuAffairsReprs.add(JsonUtils.getStringAt(companies, "secuAffairsRepr", i));
               sources.add(JsonUtils.getStringAt(companies, "source", i));
            }
            // The order of these adds is the column order onPostExecute depends on: index 8, the
            // sources list, becomes the title and indexes 0 to 7 become rows.
            result.add(chiNames);
            result.add(establishmentDates);
            result.add(officeAddrs);
            result.add(companyNames);
            result.add(states);
            result.add(cityCodes);
            result.add(secretaryBDs);
            result.add(secuAffairsReprs);
            result.add(sources);
            return result;
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return null;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      // The cast holds because CompanyListView calls execute with a String[], which arrives here
      // as the varargs array itself.
      return parseCompanies((String[]) params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      // Null means the JSON was invalid or the array was empty; in that case neither the title nor
      // any row is written.
      List companies = (List) result;
      super.onPostExecute(companies);
      if (companies != null) {
         // With nine columns, size() - 1 is 8, so the title is the first element's source value.
         this.owner.titleText.setText((CharSequence) ((List) companies.get(companies.size() - 1)).get(0));
         // one row per field list, the last list (sources) is used only for the title
         for (int i = 0; i < companies.size() && i != companies.size() - 1; i++) {
            // Each row is inflated without a parent and is attached only by the addView at the end
            // of this iteration.
            View row = LayoutInflater.from(activity).inflate(R.layout.item_company_list_row, null);
            TextView keyText = row.findViewById(R.id.tv_row_key);
            TextView valueText = row.findViewById(R.id.tv_row_value);
            List column = (List) companies.get(i);
            keyText.setBackgroundColor(activity.getResources().getColor(R.color.row_key_bg_color));
            valueText.setBackgroundColor(activity.getResources().getColor(R.color.main_bg_color));
            // The key shows the column's entry 0 and the value its entry 1, that is, this field's
            // values from the first and second array elements.
            keyText.setText((CharSequence) column.get(0));
            valueText.setText((CharSequence) column.get(1));
            // setPadding takes pixels: 30 on the left and right, none on the top and bottom.
            keyText.setPadding(30, 0, 30, 0);
            valueText.setPadding(30, 0, 30, 0);
            this.owner.listLayout.addView(row);
         }
      }
   }
}

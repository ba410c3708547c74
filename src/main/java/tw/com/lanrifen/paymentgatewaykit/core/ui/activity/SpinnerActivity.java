/*
 * start copies the caller's entries into SimpleEntry objects, puts them in an extra and launches
 * this activity for a result from the fragment. onCreate reads the entries back, puts the hint row
 * before their names and opens the dropdown at once. SpinnerActivityListener serves as both the
 * spinner's events listener and its item-selected listener. onItemPicked maps a spinner position
 * back to items by subtracting one for the hint row, then returns that entry and finishes.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.CustomSpinner;

/**
 * 下拉選單畫面: 從 (key, 名稱) 清單選一項, 以 "SpinnerActivity.Result_Data" 回傳選到的 Map.Entry
 * request code: 1200 ATM 銀行, 1201 已綁定的信用卡, 1202 分期期數
 * 清單第一列是提示文字, 停在第一列關閉選單即離開 (CustomSpinner)
 */
public class SpinnerActivity extends AppCompatActivity {
    public static final String ITEMS_DATA = "SpinnerActivity.Items_Data";
    public static final String RESULT_DATA = "SpinnerActivity.Result_Data";

    public CustomSpinner spinner;
    public ArrayList<Map.Entry<String, String>> items;

    public static void start(Fragment fragment, int requestCode, ArrayList<? extends Map.Entry<String, String>> items) {
        // Entries are copied into SimpleEntry because it is Serializable, which the ArrayList
        // extra needs; the caller may pass any Map.Entry implementation.
        ArrayList<AbstractMap.SimpleEntry<String, String>> data = new ArrayList<>();
        for (Map.Entry<String, String> item : items) {
            data.add(new AbstractMap.SimpleEntry<>(item.getKey(), item.getValue()));
        }
        Intent intent = new Intent(fragment.getActivity(), SpinnerActivity.class);
        intent.putExtra(ITEMS_DATA, data);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg_sdk_activity_spinner);
        spinner = findViewById(R.id.spinner);

        items = (ArrayList<Map.Entry<String, String>>) getIntent().getSerializableExtra(ITEMS_DATA);
        // A missing extra gives an empty list, so only the hint row shows.
        if (items == null) {
            items = new ArrayList<>();
        }
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.pg_sdk_spinner_hint));
        for (Map.Entry<String, String> item : items) {
            names.add(item.getValue());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // One listener object receives both the dropdown open and close events and the item
        // selections.
        SpinnerActivityListener listener = new SpinnerActivityListener(this);
        spinner.setSpinnerEventsListener(listener);
        spinner.setOnItemSelectedListener(listener);

        // 直接打開選單
        spinner.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the posted Runnable, so the click happens after onCreate returns and
                // the spinner is in the window.
                spinner.performClick();
            }
        });
    }

    /**
     * 選到清單的第 position 列 (第 0 列是提示)
     */
    public void onItemPicked(int position) {
        Intent data = new Intent();
        // Position 0 is the hint row, so position 3 returns items.get(2), and position 0 must
        // never reach this method. The cast holds for lists built by start.
        data.putExtra(RESULT_DATA, (AbstractMap.SimpleEntry<String, String>) items.get(position - 1));
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}

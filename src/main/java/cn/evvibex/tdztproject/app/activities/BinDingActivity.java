/*
 * Lets the user bind a bank card by collecting an area, a bank, a branch, a card number and a
 * phone number, then posting them to the add-bank-account endpoint. Each resume reloads the
 * province and bank lists. In the area dialog, picking a province fetches its cities and picking a
 * city fetches its districts, and each response replaces the matching list. The pickers keep the
 * chosen ids and the index of the last pick in fields, and the dialogs, the network listeners and
 * requestBound all read that shared state. The submit button runs isCheckInput first and calls
 * requestBound only when it passes; a reply whose data is "true" closes the screen.
 */
package cn.evvibex.tdztproject.app.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.AddBankAccountReqVo;
import cn.evvibex.tdztproject.app.model.BankResVo;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.DomesticArea;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.utils.ValidateUtil;
import cn.evvibex.tdztproject.app.views.ClearEditText;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用途： 绑定银行卡
 */
public class BinDingActivity extends LkBaseBarActivity implements View.OnClickListener {
    /**
     * Tag for every LogUtil call in this class.
     */
    protected static String TAG = BinDingActivity.class.getSimpleName();
    @InjectView(R.id.address)
    ClearEditText address;
    @InjectView(R.id.chooseaddress)
    Button chooseaddress;
    @InjectView(R.id.bank)
    ClearEditText bank;
    @InjectView(R.id.choosebank)
    Button choosebank;
    @InjectView(R.id.bankaddree)
    ClearEditText bankaddree;
    @InjectView(R.id.banknumber)
    ClearEditText banknumber;
    @InjectView(R.id.phone)
    ClearEditText phone;
    @InjectView(R.id.rechargeBtn)
    AppCompatButton sumbit;
    private Dialog mdialog;
    /**
     * Parent id for the province request. Nothing here changes it, so requestAddress always asks
     * settingGetlistArea for the areas under 0; the same builder later takes id_province for
     * cities and id_city for districts.
     */
    int pid = 0;
    /**
     * Filled only by the province response and read when the province menu is built, so a menu
     * position equals an index here.
     */
    private ArrayList<DomesticArea> listdata_province = new ArrayList<DomesticArea>();
    /**
     * Index of the last city pick, or -1 when none. It is reset to -1 whenever a different
     * province is chosen, so an old index can never name a city of the new province.
     */
    private int positionOfc = -1;//地区 已选中选项
    /**
     * Index of the last province pick, or -1.
     */
    private int positionOfP = -1;
    /**
     * Index of the last bank pick, or -1. It changes only when the picked name differs from the
     * name at this index.
     */
    private int positionOfB = -1;//银行 已选中选项
    private int positionOfq = -1;
    DomesticArea domesticArea1 = new DomesticArea();
    DomesticArea domesticArea2 = new DomesticArea();
    /**
     * Emptied when a different province is chosen and refilled by the requestCity response. A city
     * menu opened before that response arrives therefore lists no items.
     */
    private ArrayList<DomesticArea> listdata_city = new ArrayList<DomesticArea>();
    /**
     * Emptied when a different city is chosen and refilled by the requestStreet response.
     */
    private ArrayList<DomesticArea> listdata_district = new ArrayList<DomesticArea>();
    /**
     * Replaced by each successful bank response on resume.
     */
    private ArrayList<BankResVo> listdata_bank = new ArrayList<BankResVo>();
    /**
     * The four ids are what requestBound sends. Each stays 0 until its picker sets it, and
     * id_district returns to 0 whenever the province or the city changes.
     */
    private int id_province;
    private int id_city;
    private int id_district;
    private int id_bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initSetListener, which dereferences the injected view
        // fields.
        this.setContentView(R.layout.activity_bindingbank);
        setCustomStatusTitle("绑定银行卡");
        initSetListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both lists are fetched again on every resume. Each success handler clears its list
        // before adding, so repeated resumes do not pile up duplicate entries.
        requestAddress();
        requestBank();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int itemId = item.getItemId();
        // The action bar's home arrow closes the screen; every other item goes to the base class.
        if (itemId == android.R.id.home) {
            this.finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void initSetListener() {
        // address and bank also get this listener, but onClick has cases only for rechargeBtn,
        // chooseaddress and choosebank.
        address.setOnClickListener(this);
        chooseaddress.setOnClickListener(this);
        bank.setOnClickListener(this);
        choosebank.setOnClickListener(this);
        sumbit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechargeBtn:
                // The bind request is sent only when every check in isCheckInput passes.
                if (isCheckInput())
                    requestBound();
                break;
            case R.id.chooseaddress:
                // One Dialog instance serves both pickers. setContentView swaps in a fresh layout
                // each time, so text set on an earlier visit is gone, while the positionOf and id
                // fields keep their values.
                if (mdialog == null) {
                    mdialog = new Dialog(BinDingActivity.this, R.style.Theme_HalfTranslucent);
                }
                mdialog.setContentView(R.layout.dialog_area);
                mdialog.show();
                // Must follow setContentView, because the listeners are attached to views looked
                // up in the layout just set.
                initDialogListener(address);
                break;
            case R.id.choosebank:
                if (mdialog == null) {
                    mdialog = new Dialog(BinDingActivity.this, R.style.Theme_HalfTranslucent);
                }
                mdialog.setContentView(R.layout.dialog_bank);
                mdialog.show();
                initDialogListener2(bank);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Text is trimmed, so
     * whitespace-only input counts as empty. The branch field bankaddree is not checked, and the
     * phone must pass ValidateUtil.isMobile.
     */
    private boolean isCheckInput() {
        if (TextUtils.isEmpty(address.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择您的开户地址");
            return false;
        }
        if (TextUtils.isEmpty(bank.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择您的开户行");
            return false;
        }

        if (TextUtils.isEmpty(banknumber.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入您的银行卡号");
            return false;
        }

        if (!ValidateUtil.isMobile(phone.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 地址 dialog  初始化数据
     *
     * @param tv   地址控件
     */
    void initDialogListener(final TextView tv) {
        // onClick creates the dialog before calling here, so this guard only matters for other
        // callers.
        if (mdialog != null) {
            LinearLayout shenglayout = (LinearLayout) mdialog.findViewById(R.id.shenglayout);
            final LinearLayout shilayout = (LinearLayout) mdialog.findViewById(R.id.shilayout);
            final LinearLayout qulayout = (LinearLayout) mdialog.findViewById(R.id.qulayout);
            final TextView sheng = (TextView) mdialog.findViewById(R.id.sheng);
            final TextView shi = (TextView) mdialog.findViewById(R.id.shi);
            final TextView qu = (TextView) mdialog.findViewById(R.id.qu);
            Button btn_ok = (Button) mdialog.findViewById(R.id.btn_ok);
            Button btn_cancel = (Button) mdialog.findViewById(R.id.btn_cancel);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending "" turns each CharSequence into a String for the emptiness checks.
                    String str_sheng = sheng.getText() + "";
                    String str_shi = shi.getText() + "";
                    String str_qu = qu.getText() + "";
                    String result = str_sheng + "," + str_shi + "," + str_qu;
                    // A province and a city are required; the district may be left out.
                    if (str_sheng.isEmpty()) {
                        ToastUtil.showShort(BinDingActivity.this, "请选择省份");
                    } else {
                        if (str_shi.isEmpty()) {
                            ToastUtil.showShort(BinDingActivity.this, "请选择城市");
                        } else {
                            if (str_qu.isEmpty()) {
                                // Without a district the joined text ends in a comma. For province
                                // P and city C, result is "P,C," and cutting at the last comma
                                // leaves "P,C".
                                int pos = result.lastIndexOf(",");
                                result = result.substring(0, pos);
                            }
                            tv.setText(result);
                            mdialog.dismiss();
                        }
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });
            // The menu is built from listdata_province when the row is tapped. If the province
            // response has not arrived yet, it opens with no items.
            shenglayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ArrayList<String> data = new ArrayList<String>();
                    for (int i = 0; i < listdata_province.size(); i++) {
                        data.add(listdata_province.get(i).getfName());
                    }
                    String[] arrayp = new String[data.size()];
                    data.toArray(arrayp);
                    new AlertDialog.Builder(BinDingActivity.this).setTitle("请选择")
                            .setItems(arrayp, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String text = data.get(which);
                                    String text_last = "";
                                    // The last pick is read only when its index is still in the
                                    // list, so re-choosing any item, the final one too, keeps the
                                    // cities already loaded.
                                    if ((data.size() > positionOfP) && (positionOfP != -1)) {
                                        text_last = data.get(positionOfP);
                                    }

                                    // A different province invalidates everything below it. The
                                    // city and district text, positionOfc and id_district are
                                    // reset, and the city list is emptied before requestCity
                                    // refills it asynchronously.
                                    if (!text.equals(text_last)) {
                                        shi.setText("");
                                        qu.setText("");
                                        positionOfc = -1;
                                        id_district = 0;
                                        listdata_city.clear();
                                        // which indexes listdata_province directly, because data
                                        // was built from that list in the same order.
                                        id_province = listdata_province.get(which).getfId();
                                        requestCity();
                                    }
                                    // After a province pick the city row can be tapped and the
                                    // district row cannot, until a city is chosen.
                                    shilayout.setClickable(true);
                                    qulayout.setClickable(false);
                                    sheng.setText(text);
                                    positionOfP = which;
                                }
                            })
                            .create().show();

                }
            });
            shilayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ArrayList<String> data = new ArrayList<String>();
                    // Built from the city list as it stands now, so it reflects whichever
                    // requestCity response last arrived.
                    int p = listdata_city.size();
                    for (int i = 0; i < p; i++) {
                        data.add(listdata_city.get(i).getfName());
                    }

                    String[] arrayc = new String[data.size()];
                    data.toArray(arrayc);
                    new AlertDialog.Builder(BinDingActivity.this).setTitle("请选择")
                            .setItems(arrayc, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String text = data.get(which);
                                    String text_last = "";
                                    // Same rule as for provinces: re-choosing the last city keeps
                                    // its districts.
                                    if ((data.size() > positionOfc) && (positionOfc != -1)) {
                                        text_last = data.get(positionOfc);
                                    }
                                    // A different city clears the district text and list and sets
                                    // id_city, and then requestStreet loads that city's districts.
                                    if (!text.equals(text_last)) {
                                        qu.setText("");
                                        id_district = 0;
                                        listdata_district.clear();
                                        id_city = listdata_city.get(which).getfId();
                                        requestStreet();
                                    }
                                    // Choosing any city, even the same one again, re-enables the
                                    // district row.
                                    qulayout.setClickable(true);
                                    shi.setText(text);
                                    positionOfc = which;
                                }
                            })
                            .create().show();
                }
            });
            qulayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If requestStreet's reply has not arrived, this list is empty and the menu
                    // shows no items.
                    final ArrayList<String> data = new ArrayList<>();
                    int d = listdata_district.size();
                    for (int i = 0; i < d; i++) {
                        data.add(listdata_district.get(i).getfName());
                    }

                    String[] arrayd = new String[data.size()];
                    data.toArray(arrayd);

                    String[] arrayp = new String[data.size()];
                    data.toArray(arrayp);
                    new AlertDialog.Builder(BinDingActivity.this).setTitle("请选择")
                            .setItems(arrayd, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String text = data.get(which);
                                    String s = sheng.getText() + "";
                                    String s1 = shi.getText() + "";
                                    // A district pick only records its name, its id in id_district
                                    // and its index; nothing is fetched.
                                    qu.setText(text);
                                    id_district = listdata_district.get(which).getfId();
                                    positionOfq = which;
                                }
                            })
                            .create().show();
                }
            });
        }
    }

    /**
     * Wires the bank dialog. Its row opens a menu of listdata_bank names, a pick sets the dialog's
     * text and id_bank, and btn_ok copies that text into tv.
     */
    void initDialogListener2(final TextView tv) {
        if (mdialog != null) {
            LinearLayout banklayout = (LinearLayout) mdialog.findViewById(R.id.bankhit);
            // This local bank is the dialog's TextView and shadows the bank field; the field
            // reaches this method only as tv.
            final TextView bank = (TextView) mdialog.findViewById(R.id.bank);

            Button btn_ok = (Button) mdialog.findViewById(R.id.btn_ok);
            Button btn_cancel = (Button) mdialog.findViewById(R.id.btn_cancel);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is copied even when no bank was picked; isCheckInput then rejects
                    // the empty bank field at submit.
                    String str_bank = bank.getText() + "";
                    tv.setText(str_bank);
                    mdialog.dismiss();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });

            banklayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ArrayList<String> data = new ArrayList<String>();
                    for (int i = 0; i < listdata_bank.size(); i++) {
                        data.add(listdata_bank.get(i).getfName());
                    }
                    String[] arrayp = new String[data.size()];
                    data.toArray(arrayp);
                    new AlertDialog.Builder(BinDingActivity.this).setTitle("请选择")
                            .setItems(arrayp, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String text = data.get(which);
                                    String text_last = "";
                                    // Unlike the area pickers, the bound here is size minus one.
                                    // With 5 banks and positionOfB 4, the test 4 > 4 fails,
                                    // text_last stays empty, and re-picking index 4 is treated as
                                    // a new pick.
                                    if ((data.size() - 1 > positionOfB) && (positionOfB != -1)) {
                                        text_last = data.get(positionOfB);
                                    }

                                    // When the name matches the last pick, the earlier id_bank is
                                    // kept; the dialog shows the name either way.
                                    if (!text.equals(text_last)) {
                                        id_bank=listdata_bank.get(which).getfId();
                                        positionOfB = which;
                                    }
                                    bank.setText(text);
                                }
                            })
                            .create().show();

                }
            });
        }
    }

    /**
     * 请求省份
     */
    private void requestAddress() {
        // GET with no body. Success goes to RefreshingSuccessListener and failures go to
        // ErrorListener, which the city and district requests share.
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.settingGetlistArea(pid),
                null,
                RefreshingSuccessListener(), ErrorListener());

        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        mRequest.add(myReq);
    }

    /**
     * 查询省份
     */
    private Response.Listener<String> RefreshingSuccessListener() {
        // Replaces listdata_province only when the reply is non-empty, its model reports success
        // and its data parses to a non-null list. Otherwise a toast appears or the previous list
        // stays unchanged.
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        LogUtil.i(TAG, "获取Data：" + model.getData());
                        // The data field holds a JSON array as a string, which is parsed a second
                        // time into the area type.
                        List<DomesticArea> domesticAreas = JSON.parseArray(model.getData(), DomesticArea.class);
                        LogUtil.i(TAG, "获取格式化后获取地址信息" + JSON.toJSONString(domesticAreas));
                        if (domesticAreas != null) {
                            listdata_province.clear();
                            listdata_province.addAll(domesticAreas);
                        }

                    } else {
                        ToastUtil.showShort(BinDingActivity.this, "地址获取失败");
                    }
                } else {
                    ToastUtil.showShort(BinDingActivity.this, "获取请求失败");
                }

            }
        };
    }


    /**
     * Shared by the province, city and district requests, so a failure in any of them shows the
     * same address message with Volley's error type.
     */
    private Response.ErrorListener ErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShort(BinDingActivity.this, "获取地址失败：" + VolleyErrorHelper.getErrorType(error, BinDingActivity.this));
            }
        };
    }


    /**
     * 请求城市
     */
    private void requestCity() {
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // Asks for the children of id_province, which the province pick sets just before calling
        // this.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.settingGetlistArea(id_province),
                null,
                RefreshingSuccessCity(), ErrorListener());

        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        mRequest.add(myReq);
    }

    /**
     * Applies the same checks as the province handler but fills listdata_city.
     */
    private Response.Listener<String> RefreshingSuccessCity() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        LogUtil.i(TAG, "获取Data：" + model.getData());
                        List<DomesticArea> domesticAreas = JSON.parseArray(model.getData(), DomesticArea.class);
                        LogUtil.i(TAG, "获取格式化后获取地址信息" + JSON.toJSONString(domesticAreas));
                        if (domesticAreas != null) {
                            listdata_city.clear();
                            listdata_city.addAll(domesticAreas);
                        }

                    } else {
                        ToastUtil.showShort(BinDingActivity.this, "地址获取失败");
                    }
                } else {
                    ToastUtil.showShort(BinDingActivity.this, "获取请求失败");
                }

            }
        };
    }

    /**
     * 请求区县
     */
    private void requestStreet() {
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // Asks for the children of id_city, which the city pick sets just before calling this.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.settingGetlistArea(id_city),
                null,
                RefreshingSuccessStreet(), ErrorListener());

        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // setShouldCache(false) keeps Volley from storing or reusing this reply, while the
        // province and city requests leave caching at the request's default.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * Applies the same checks as the province handler but fills listdata_district.
     */
    private Response.Listener<String> RefreshingSuccessStreet() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        LogUtil.i(TAG, "获取Data：" + model.getData());
                        List<DomesticArea> domesticAreas = JSON.parseArray(model.getData(), DomesticArea.class);
                        LogUtil.i(TAG, "获取格式化后获取地址信息" + JSON.toJSONString(domesticAreas));
                        if (domesticAreas != null) {
                            listdata_district.clear();
                            listdata_district.addAll(domesticAreas);
                        }

                    } else {
                        ToastUtil.showShort(BinDingActivity.this, "地址获取失败");
                    }
                } else {
                    ToastUtil.showShort(BinDingActivity.this, "获取请求失败");
                }

            }
        };
    }


    /**
     * Fetches the bank list with its own error listener, so a bank failure shows a bank message
     * instead of the address one.
     */
    private void requestBank() {
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.settingGetBank(),
                null,
                RefreshingSuccessBank(), GetBankErrorListener());

        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }


    /**
     * Replaces listdata_bank only on a successful reply that parses to a non-null list; otherwise
     * it shows a toast or leaves the list unchanged.
     */
    private Response.Listener<String> RefreshingSuccessBank() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        LogUtil.i(TAG, "获取Data：" + model.getData());
                        List<BankResVo> bankResVos = JSON.parseArray(model.getData(), BankResVo.class);
                        LogUtil.i(TAG, "获取格式化后获取银行：" + JSON.toJSONString(bankResVos));
                        if (bankResVos != null) {
                            listdata_bank.clear();
                            listdata_bank.addAll(bankResVos);
                        }
                    } else {
                        ToastUtil.showShort(BinDingActivity.this, "地址银行卡信息失败");
                    }
                } else {
                    ToastUtil.showShort(BinDingActivity.this, "获取请求失败");
                }
            }
        };
    }

    private Response.ErrorListener GetBankErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShort(BinDingActivity.this, "获取银行卡信息：" + VolleyErrorHelper.getErrorType(error, BinDingActivity.this));
            }
        };
    }


    private void requestBound() {
        // Shown here and dismissed first thing in both the success and the error listener, so
        // every reply closes it.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        AddBankAccountReqVo addBankAccountReqVo = new AddBankAccountReqVo();
        // The area and bank are sent as the ids kept by the pickers, not as the address or bank
        // text. Typing into those fields by hand changes only the bank name that is sent.
        addBankAccountReqVo.setfAccount(banknumber.getText().toString().trim());
        addBankAccountReqVo.setfBankName(bank.getText().toString().trim());
        addBankAccountReqVo.setfBankProvinceId(id_province);
        LogUtil.i(TAG,"城市ID"+id_province);
        addBankAccountReqVo.setfBankCityId(id_city);
        addBankAccountReqVo.setfBankDistrictId(id_district);
        addBankAccountReqVo.setfBranchName(bankaddree.getText().toString().trim());
        addBankAccountReqVo.setfBankId(id_bank);
        addBankAccountReqVo.setfPhone(phone.getText().toString().trim());
        // Every binding is sent with status true.
        addBankAccountReqVo.setfStatus(true);

        // The same string is signed in the sign header and sent as the body, so any change to the
        // body must happen before the signature is computed.
        String requestBody = FormatRequest.fundAddBankAccountBody(addBankAccountReqVo);
        StringRequest myReq = new StringRequest(Request.Method.POST,
                ApiConfig.getHost() + "/fund/fund-info/add-bank-account",
                requestBody,
                createMyReqSuccessListener(),
                createMyReqErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The signature combines the stored user token with the exact body through
        // FormatRequest.getTokenSign.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }


    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // An empty result from requestSuccessError lets the reply be parsed. Any other
                // result is shown as the toast.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "绑定提现银行卡"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        // Success needs both isSuccess and a data string exactly equal to "true";
                        // only then does the screen close.
                        if ("true".equals(model.getData())) {
                            ToastUtil.showShort(BinDingActivity.this, "绑定银行卡成功");
                            BinDingActivity.this.finish();
                        }else{
                            ToastUtil.showShort(BinDingActivity.this, "绑定银行卡失败");
                        }
                    }
                } else {
                    ToastUtil.showShort(BinDingActivity.this, NetRequestUtil.requestSuccessError(response, "绑定提现银行卡"));
                }

            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed before anything else, so the loading dialog never stays up after a
                // failed request.
                loadingDialog.dismiss();
                // networkResponse is null for timeouts and connection failures
                LogUtil.i(TAG, "绑定提现银行卡异常：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                ToastUtil.showShort(BinDingActivity.this, "绑定提现银行卡异常：" + VolleyErrorHelper.getErrorType(error, BinDingActivity.this));
            }
        };
    }

}

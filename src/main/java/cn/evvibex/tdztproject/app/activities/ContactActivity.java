/*
 * Lets the user view and edit contact details (email, QQ, Weibo, WeChat, contact name, region and
 * street address) and send them to the server. onCreate fills the account label and wires clicks,
 * then fires two Volley GETs: one for the top-level area list and one for the stored contact,
 * whose reply fills the form and the three region ids. The region dialog walks province, city and
 * district. Each pick fetches the next level by id into a shared list, and that list feeds the
 * next picker. Submit posts the fields plus the current ids as a signed JSON body and closes the
 * screen on success.
 */
package cn.evvibex.tdztproject.app.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.DomesticArea;
import cn.evvibex.tdztproject.app.model.UserConnectionReqVo;
import cn.evvibex.tdztproject.app.model.UserConnectionResVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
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
 * Acts as its own click listener for the views registered in initSetListener. onClick switches on
 * the view id, and ids without a case fall to default and do nothing.
 */
public class ContactActivity extends LkBaseBarActivity implements View.OnClickListener {
    public static String TAG = ContactActivity.class.getSimpleName();

    @InjectView(R.id.phone)
    AppCompatTextView phone;
    @InjectView(R.id.photoChangeTv)
    AppCompatTextView photoChangeTv;
    @InjectView(R.id.emailEt)
    EditText emailEt;
    @InjectView(R.id.qqEt)
    ClearEditText qqEt;
    @InjectView(R.id.sinaEt)
    ClearEditText weiBoEt;
    @InjectView(R.id.wechatEt)
    ClearEditText weiXinEt;
    @InjectView(R.id.nameEt)
    ClearEditText nameEt;
    @InjectView(R.id.submitBtn)
    AppCompatButton submitBtn;
    @InjectView(R.id.address)
    ClearEditText nameAd;

    @InjectView(R.id.chooseaddress)
    Button Choose;
    @InjectView(R.id.specific)
    ClearEditText specific;

    /**
     * Created on the first address-chooser click and reused afterwards. It is null until then,
     * which is why initDialogListener checks it.
     */
    private Dialog mdialog;
    /**
     * Index of the last pick in each picker, where -1 means nothing has been picked yet. These
     * outlive each opening of the dialog, so a new pick is compared with the earlier one by
     * position.
     */
    private int positionOfc = -1, positionOfP = -1, positionOfq = -1;
    /**
     * Area lists for the three levels. The reply listeners fill them and the pickers read them.
     * They are only cleared and refilled in place, never reassigned.
     */
    private ArrayList<DomesticArea> listdata_province = new ArrayList<>();
    private ArrayList<DomesticArea> listdata_city = new ArrayList<>();
    private ArrayList<DomesticArea> listdata_district = new ArrayList<>();
    /**
     * Area ids sent on submit. They start at 0, are seeded from the loaded contact, and are
     * overwritten by picks. id_district goes back to 0 whenever a different province or city is
     * picked.
     */
    private int id_province, id_city, id_district;
    int pid = 0;//请求接口0是查询省 传入参数代表城市

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // initData and initSetListener use the bound view fields, so they must run after
        // setContentView. The two requests then run side by side, and their replies can arrive in
        // either order.
        initData();
        initSetListener();
        requestAddress();
        requestContact();
    }

    //初始化数据
    private void initData() {
        // The account label is filled only here, from stored settings, not from the contact reply.
        phone.setText(AppApplication.getInstance().getSpUtil().getUserAccount());
        setCustomStatusTitle(R.string.contact);
    }

    private void initSetListener() {
        photoChangeTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        Choose.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        // The home arrow closes the screen and consumes the event with true; other items go to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    //按钮点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // Hides the keyboard before the input check and the request.
                AppUtil.closeSoftInput(this);
                if (isCheckInput()) {
                    requestmodifyUserConnection();
                }
                break;
            case R.id.chooseaddress:
                // Each click calls setContentView again, which inflates dialog_area afresh. The
                // labels therefore start from the layout each time, and initDialogListener must
                // attach listeners to the new views. The position and id fields keep their values
                // across openings.
                if (mdialog == null) {
                    mdialog = new Dialog(ContactActivity.this, R.style.Theme_HalfTranslucent);
                }
                mdialog.setContentView(R.layout.dialog_area);
                mdialog.show();
                // nameAd is passed so the confirmed region text lands in the address field.
                initDialogListener(nameAd);
                break;
            default:
                break;
        }
    }

    //验证输入
    private boolean isCheckInput() {
        return true;
    }

    //初始化省市区选择对话框的监听
    void initDialogListener(final TextView tv) {
        // Finds the rows, labels and buttons in the dialog's current content. The listeners
        // capture these views, so they act only on this inflated copy.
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
                public void onClick(View view) {
                    String str_sheng = sheng.getText() + "";
                    String str_shi = shi.getText() + "";
                    String str_qu = qu.getText() + "";
                    String result = str_sheng + "," + str_shi + "," + str_qu;
                    // Province and city are required and are checked in that order, so with both
                    // empty only the province toast shows. The dialog stays open until both are
                    // set.
                    if (str_sheng.isEmpty()) {
                        ToastUtil.showShort(ContactActivity.this, "请选择省份");
                    } else if (str_shi.isEmpty()) {
                        ToastUtil.showShort(ContactActivity.this, "请选择城市");
                    } else {
                        if (str_qu.isEmpty()) {
                            // An empty district leaves a trailing comma, which is cut here. With
                            // 'A', 'B' and '' the text is 'A,B,', lastIndexOf(',') is 3, and
                            // substring(0, 3) gives 'A,B'.
                            int pos = result.lastIndexOf(",");
                            result = result.substring(0, pos);
                        }
                        tv.setText(result);
                        mdialog.dismiss();
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mdialog.dismiss();
                }
            });
            shenglayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items come from listdata_province as it is at click time. If the top-level
                    // reply has not arrived yet, the list and the picker are empty.
                    final ArrayList<String> data = new ArrayList<>();
                    for (int i = 0; i < listdata_province.size(); i++) {
                        data.add(listdata_province.get(i).getfName());
                    }
                    String[] arrayp = new String[data.size()];
                    data.toArray(arrayp);
                    new AlertDialog.Builder(ContactActivity.this).setTitle("请选择").setItems(arrayp, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String text = data.get(which);
                            String text_last = "";
                            // The earlier pick is read only while its index is still in the new
                            // list. Otherwise text_last stays empty and the pick counts as a
                            // change.
                            if ((data.size() > positionOfP) && (positionOfP != -1)) {
                                text_last = data.get(positionOfP);
                            }
                            // Only a different province resets the lower levels. The city and
                            // district labels are blanked, the city index and district id are
                            // cleared, and the cities of the new province are requested. Picking
                            // the same province again keeps the current city list.
                            if (!text.equals(text_last)) {
                                shi.setText("");
                                qu.setText("");
                                positionOfc = -1;
                                id_district = 0;
                                // With the list emptied first, the city picker shows no items
                                // until requestCity's reply refills it.
                                listdata_city.clear();
                                id_province = listdata_province.get(which).getfId();
                                requestCity();
                            }
                            // After any province pick the city row accepts taps, and the district
                            // row stops responding until a city is chosen.
                            shilayout.setClickable(true);
                            qulayout.setClickable(false);
                            sheng.setText(text);
                            positionOfP = which;
                        }
                    }).create().show();
                }
            });

            shilayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ArrayList<String> data = new ArrayList<>();
                    int p = listdata_city.size();
                    for (int i = 0; i < p; i++) {
                        data.add(listdata_city.get(i).getfName());
                    }
                    String[] arrayc = new String[data.size()];
                    data.toArray(arrayc);
                    new AlertDialog.Builder(ContactActivity.this).setTitle("请选择").setItems(arrayc, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String text = data.get(which);
                            String text_last = "";
                            if ((data.size() > positionOfc) && (positionOfc != -1)) {
                                text_last = data.get(positionOfc);
                            }
                            // A changed city resets only the district level; the province label
                            // and id_province are left as they are.
                            if (!text.equals(text_last)) {
                                qu.setText("");
                                id_district = 0;
                                id_city = listdata_city.get(which).getfId();
                                // The old city's districts are dropped, so the district picker
                                // stays empty until this answer comes back.
                                listdata_district.clear();
                                requestStreet();
                            }
                            // A city pick, changed or not, makes the district row tappable again.
                            qulayout.setClickable(true);
                            shi.setText(text);
                            positionOfc = which;
                        }
                    }).create().show();
                }
            });

            qulayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lists the districts loaded for the current city. With no city chosen, or
                    // before the district reply arrives, the list is empty.
                    final ArrayList<String> data = new ArrayList<>();
                    int d = listdata_district.size();
                    for (int i = 0; i < d; i++) {
                        data.add(listdata_district.get(i).getfName());
                    }
                    String[] arrayd = new String[data.size()];
                    data.toArray(arrayd);

                    String[] arrayp = new String[data.size()];
                    data.toArray(arrayp);
                    new AlertDialog.Builder(ContactActivity.this).setTitle("请选择").setItems(arrayd, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            String text = data.get(which);
                            String s = sheng.getText() + "";
                            String s1 = shi.getText() + "";
                            qu.setText(text);
                            // The id is looked up by the same index as the shown item, which
                            // matches because data was built from listdata_district in order. A
                            // district pick resets nothing else.
                            id_district = listdata_district.get(which).getfId();
                            positionOfq = which;
                        }
                    }).create().show();

                }
            });
        }
    }

    /**
     * 修改联系方式
     */
    private void requestmodifyUserConnection() {
        // Shows the loading dialog; both listeners of this request dismiss it.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        UserConnectionReqVo userConnectionReqVo = new UserConnectionReqVo();
        // Each text field is trimmed before it goes into the request object.
        userConnectionReqVo.setfEmail(emailEt.getText().toString().trim());
        userConnectionReqVo.setfQq(qqEt.getText().toString().trim());
        userConnectionReqVo.setfWeibo(weiBoEt.getText().toString().trim());
        userConnectionReqVo.setfWeixin(weiXinEt.getText().toString().trim());
        userConnectionReqVo.setfContact(nameEt.getText().toString().trim());
        // The ids come from the loaded contact, or from the dialog once the user picks again.
        userConnectionReqVo.setfProvinceId(id_province);
        userConnectionReqVo.setfCityId(id_city);
        userConnectionReqVo.setfAreaId(id_district);
        userConnectionReqVo.setfAddress(specific.getText().toString().trim());
        // FormatRequest turns the request object into the body string posted to the
        // modify-user-connection path under ApiConfig's host.
        String requsetBody = FormatRequest.userModifyUserConnectionBody(userConnectionReqVo);
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/user/user-info/modify-user-connection", requsetBody, setUserContactSuccessListener(), setUserContactErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign header is computed from the user token and the same body string passed to the
        // request, so the body must not change after this point or the two no longer match.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requsetBody));
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 获取联系方式
     */
    private void requestContact() {
        // The success listener dismisses this dialog first thing, and so does the error listener.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // GET for the stored contact of the current user id. getUserID is unboxed with longValue,
        // so it must not be null here.
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.userGetUserConnectionURL(AppApplication.getInstance().getSpUtil().getUserID().longValue()), null, getUserContactSuccessListener(), getUserContactErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // Caching is off, so every call goes to the server instead of being answered from Volley's
        // cache.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> getUserContactSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissing before any checks means an empty or failed reply does not leave the
                // dialog up.
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    // The reply is an envelope with a success flag, a message and a data string.
                    // On success the data string is parsed a second time into the contact object.
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        UserConnectionResVo userConnectionResVo = JSON.parseObject(model.getData(), UserConnectionResVo.class);
                        if (userConnectionResVo != null) {
                            // An email already on file is shown read-only, because the field is
                            // disabled and made unfocusable. With none on file the field stays
                            // editable.
                            if (TextUtils.isEmpty(userConnectionResVo.getfEmail())) {
                                emailEt.setEnabled(true);
                            } else {
                                emailEt.setEnabled(false);
                                emailEt.setFocusable(false);
                                emailEt.setText(userConnectionResVo.getfEmail());
                            }
                            qqEt.setText(userConnectionResVo.getfQq());
                            weiBoEt.setText(userConnectionResVo.getfWeibo());
                            weiXinEt.setText(userConnectionResVo.getfWeixin());
                            nameEt.setText(userConnectionResVo.getfContact());
                            specific.setText(userConnectionResVo.getfAddress());
                            // The three names are joined with no separator, while the dialog's
                            // confirm writes them with commas.
                            nameAd.setText(userConnectionResVo.getProvinceName() + userConnectionResVo.getCityName() + userConnectionResVo.getAreaName());
                            // Seeding the ids here means a submit without reopening the picker
                            // sends the stored region unchanged.
                            id_province = userConnectionResVo.getfProvinceId();
                            id_city = userConnectionResVo.getfCityId();
                            id_district = userConnectionResVo.getfAreaId();
                        }
                    } else {
                        // Reached only when model is null or isSuccess is false.
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(ContactActivity.this, model.getMsg().toString());
                        }
                    }
                }
            }
        };
    }

    /**
     * 请求接口错误
     *
     * @return
     */
    private Response.ErrorListener getUserContactErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "修改联系方式异常：" + error.getMessage() + "," + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(ContactActivity.this, "修改联系方式异常：" + VolleyErrorHelper.getErrorType(error, ContactActivity.this));
            }
        };
    }

    /**
     * 获取地址信息MAP数据
     */
    private void requestAddress() {
        // Fetches the top level with pid, which no shown code reassigns. No loading dialog is
        // shown for area requests.
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.settingGetlistArea(pid), null, RefreshingSuccessListener(), ErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 请求成功，获取地址信息,省
     *
     * @return
     */
    private Response.Listener<String> RefreshingSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // A failed or unparsable reply leaves listdata_province as it was. On success
                    // the list is cleared and refilled, so no earlier entries remain.
                    if (model != null && model.isSuccess()) {
                        LogUtil.i(TAG, "获取Data：" + model.getData());
                        List<DomesticArea> domesticAreas = JSON.parseArray(model.getData(), DomesticArea.class);
                        LogUtil.i(TAG, "获取格式化后获取地址信息" + JSON.toJSONString(domesticAreas));
                        if (domesticAreas != null) {
                            listdata_province.clear();
                            listdata_province.addAll(domesticAreas);
                        }
                    }
                }
            }
        };
    }

    /**
     * 请求失败
     *
     * @return
     */
    private Response.ErrorListener ErrorListener() {
        // Shared by all three area requests. It only shows a toast, so the list being fetched
        // keeps its previous contents.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShort(ContactActivity.this, "异常，可能网络存在问题");
            }
        };
    }

    /**
     * 获取城市信息
     */
    private void requestCity() {
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // Asks for the children of id_province, which the province picker sets just before calling
        // this. RefreshingSuccessListener2 puts the reply into listdata_city.
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.settingGetlistArea(id_province), null, RefreshingSuccessListener2(), ErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 请求成功，获取地址信息,市
     *
     * @return
     */
    private Response.Listener<String> RefreshingSuccessListener2() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Same handling as the province reply, but the target is listdata_city.
                    if (model != null && model.isSuccess()) {
                        LogUtil.i(TAG, "获取Data：" + model.getData());
                        List<DomesticArea> domesticAreas = JSON.parseArray(model.getData(), DomesticArea.class);
                        LogUtil.i(TAG, "获取格式化后获取城市信息" + JSON.toJSONString(domesticAreas));
                        if (domesticAreas != null) {
                            listdata_city.clear();
                            listdata_city.addAll(domesticAreas);
                        }
                    }
                }
            }
        };
    }

    /**
     * 获取区域信息
     */
    private void requestStreet() {
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // Asks for the children of id_city, which the city picker sets just before this call.
        // RefreshingSuccessListener3 puts the reply into listdata_district.
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.settingGetlistArea(id_city), null, RefreshingSuccessListener3(), ErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 请求成功，获取地址信息,区
     *
     * @return
     */
    private Response.Listener<String> RefreshingSuccessListener3() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Same handling again, with listdata_district as the target.
                    if (model != null && model.isSuccess()) {
                        LogUtil.i(TAG, "获取Data：" + model.getData());
                        List<DomesticArea> domesticAreas = JSON.parseArray(model.getData(), DomesticArea.class);
                        LogUtil.i(TAG, "获取格式化后获取城市信息" + JSON.toJSONString(domesticAreas));
                        if (domesticAreas != null) {
                            listdata_district.clear();
                            listdata_district.addAll(domesticAreas);
                        }
                    }
                }
            }
        };
    }

    /**
     * 修改联系方式
     */
    private Response.Listener<String> setUserContactSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismisses first, as the load reply does, so the dialog closes whatever the
                // outcome.
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // On success a toast shows and the screen closes. On a failed reply the screen
                    // stays open with the user's input kept, and a message shows only when the
                    // server sent one.
                    if (model != null && model.isSuccess()) {
                        ToastUtil.showShort(ContactActivity.this, "修改联系方式成功");
                        finish();
                    } else {
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(ContactActivity.this, model.getMsg().toString());
                        }
                    }
                }
            }
        };
    }

    /**
     * 请求接口错误
     *
     * @return
     */
    private Response.ErrorListener setUserContactErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error dismisses the dialog and keeps the screen open. The log
                // records the status code, or -1 when no response came back.
                loadingDialog.dismiss();
                LogUtil.i(TAG, "修改联系方式异常：" + error.getMessage() + "," + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(ContactActivity.this, "修改联系方式异常：" + VolleyErrorHelper.getErrorType(error, ContactActivity.this));
            }
        };
    }
}

/*
 * Shows one investor's profile card with its comment thread, and lets the user post a comment or
 * start sending a project to the investor. On create, a detail request fills the text views, web
 * view and avatar, and its callback then starts the comment-list request. Sending a comment posts
 * it and, on success, appends it to the list locally. One shared callback decides how to read each
 * response from the isAddCommend and isCommend flags. The isAccessNet flag lets only one request
 * run at a time. Whether a project was already sent is stored in spUtil under a key built from the
 * investor id and the logged-in p_id.
 */
package com.lormerel.lane.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.CommentAdapter;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.entity.Commend;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.WebUtil;
import com.lormerel.lane.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zovl.zhongguanhua.httphelper.RemoteImageHelper;
import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

/**
 * 
 * @desc   投资人名片详情
 * 
 */
public class IETZRDetailActivtiy extends TBaseFragmentActivity implements View.OnClickListener
{
    /**
     * 投资人ID
     */
    private int investorId;
    private RoundImageView contact_header;
    private TextView ctlm_tzbook;
    private TextView ctlm_name;
    private TextView ctlm_city;
    private TextView ctlm_cpn;
    private TextView ctlm_zw;
    private TextView ctlm_tzed;
    private TextView ctlm_gzly;
    private TextView ctlm_othersour;
    private TextView addr_tv;
    private Button join_bt;
    private EditText cb_edit;
    String picture;
    WebView ctlm_tzbook_jkj;
    private ScrollView scrollview;
    // 图片服务
    private RemoteImageHelper remoteImageHelper = new RemoteImageHelper();
    // 异步网络请求类
    private RequestTask task;
    // 网络请求参数的集合
    private Map<String, Object> reqMap;
    // 是否正在联网，如果正在联网就不再联网
    private boolean isAccessNet = false;
    private Boolean isApplyJoin = false;
    // 是否正在获取评论
    private boolean isCommend = false;
    // 是否正在添加评论
    private boolean isAddCommend = false;
    private SimpleDateFormat format;
    private CommentAdapter gfAdapter; // 适配器
    private ListView pl_lv;
    private int pageSize = 10;
    private int pageNum = 1;
    // 评论列表
    private List<Commend> commend_data = new ArrayList<Commend>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ie_tzr_detail);
        // Falls back to id 1 when the intent carries no "i_id" extra.
        investorId = getIntent().getIntExtra("i_id", 1);
        initActionBar();
        // Colon-separated year:month:day:hour:minute pattern, used only for the "time" field of
        // the add-comment request.
        format = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
        initUI();
        // Called with no arguments, so doTask takes its third branch and requests the investor
        // detail.
        doTask();
    }

    private void initActionBar()
    {
        TextView actionbar_tittle = (TextView) findViewById(R.id.actionbar_tittle);
        actionbar_tittle.setText("投资人名片");
    }

    public void initUI()
    {
        contact_header = (RoundImageView) findViewById(R.id.ie_tzr_detail_pic);
        ctlm_tzbook = (TextView) findViewById(R.id.ctlm_tzbook);
        ctlm_name = (TextView) findViewById(R.id.ctlm_name);
        ctlm_city = (TextView) findViewById(R.id.ctlm_city);
        ctlm_cpn = (TextView) findViewById(R.id.ctlm_cpn);
        ctlm_zw = (TextView) findViewById(R.id.ctlm_zw);
        ctlm_tzed = (TextView) findViewById(R.id.ctlm_tzed);
        ctlm_gzly = (TextView) findViewById(R.id.ctlm_gzly);
        ctlm_othersour = (TextView) findViewById(R.id.ctlm_othersour);
        ctlm_tzbook_jkj = (WebView) findViewById(R.id.ctlm_tzbook_jkj);
        contact_header.setOnClickListener(this);
        join_bt = (Button) findViewById(R.id.join_bt);
        boolean flag = false;
        // The stored flag is read only for a logged-in user; otherwise the button starts enabled.
        if (AppData.getInstance().getLogin() != null)
        {
            // The key joins the prefix, the investor id and the user's p_id; for example investor
            // 5 and p_id 12 give "FLAGTZRDETAIL512", the same key written in onActivityResult.
            flag = spUtil.getBoolean("FLAGTZRDETAIL" + investorId + AppData.getInstance().getLogin().getP_id(), false);
        }
        if (flag)
        {
            // No click listener is attached in this branch, so the disabled button stays inert.
            join_bt.setText("项目投递以受理");
            join_bt.setEnabled(false);
            join_bt.setBackgroundResource(R.drawable.n_join_bg_select);
        }
        else
        {
            join_bt.setText("向他投递我的项目");
            join_bt.setEnabled(true);
            join_bt.setOnClickListener(this);
        }
        scrollview = (ScrollView) findViewById(R.id.tz_scroll);
        pl_lv = (ListView) findViewById(R.id.pl_lv);
        cb_edit = (EditText) findViewById(R.id.commend_bar_edit);
        cb_edit.setHint("在线提问");
        TextView cb_send = (TextView) findViewById(R.id.commend_bar_send);
        cb_send.setOnClickListener(this);
        // The adapter wraps commend_data itself, so later adds to that list appear after
        // notifyDataSetChanged.
        gfAdapter = new CommentAdapter(commend_data, IETZRDetailActivtiy.this);
        pl_lv.setAdapter(gfAdapter);
    }

    @Override
    public void doTask(Object... args)
    {
        // A call made while a request is in flight, or with no connection, is silently dropped; a
        // tap on send during loading does nothing.
        if (isAccessNet == false && MyMethod.hasInternet(this))
        {
            if (reqMap == null)
            {
                reqMap = new HashMap<String, Object>();
            }
            // The map is reused across requests and cleared so keys from the previous request are
            // not sent again.
            reqMap.clear();
            // 添加评论
            if (args.length == 2)
            {
                // Set before the request so the callback reads the reply as an add-comment result.
                isAddCommend = true;
                // Both ids come from spUtil and default to 0 when nothing is stored.
                reqMap.put("p_id", spUtil.getInt("p_id", 0));
                reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
                reqMap.put("description", cb_edit.getText().toString().trim());
                reqMap.put("time", format.format(new Date()));
                reqMap.put("type", "8");
                reqMap.put("c_id", String.valueOf(investorId));
                isAccessNet = true;
                // Cancels a task still reported as running before the field is overwritten with
                // the new one.
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
                {
                    task.cancel(true);
                }
                task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().comment_addComment());
                task.execute();
            }
            // 获取评论
            else if (args.length == 1)
            {
                reqMap.put("commentTypeId", String.valueOf(investorId));
                reqMap.put("commentType", "8");
                // pageNum is never changed in this class, so every list request asks for page 1
                // with 10 entries.
                reqMap.put("pageNum", pageNum);
                reqMap.put("pageSize", pageSize);
                isAccessNet = true;
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
                {
                    task.cancel(true);
                }
                isCommend = true;
                task = new RequestTask(reqMap, "POST", getRefreshInter(),
                        RequestUrl.getUrl().comment_listComment());
                task.execute();
            }
            else
            {
                isAccessNet = true;
                // Reads the intent extra again; it is the same value as investorId, including the
                // default of 1.
                reqMap.put("i_id", getIntent().getIntExtra("i_id", 1));
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
                {
                    task.cancel(true);
                }
                task = new RequestTask(reqMap, "POST", getRefreshInter(),
                        RequestUrl.getUrl().investorCircle_detailOfInvestorCircle());
                task.execute();
            }
        }
    }

    @Override
    public RefreshInter getRefreshInter()
    {
        // A fresh callback is built for each request. It reads and writes the activity's fields
        // directly.
        return new RefreshInter() {
            @Override
            public void callback(Object object) {
                // The gate is cleared first, so the chained doTask(1) below can pass the
                // isAccessNet check.
                isAccessNet = false;
                MyMethod.LOGCAT(getClass(), object.toString());
                // After the toast, an empty reply still goes on to parsing. The JSON constructor
                // then throws and one of the catch blocks takes it.
                if (object.toString().trim().equals(""))
                {
                    MyMethod.showToast(IETZRDetailActivtiy.this, "连接失败");
                }
                try
                {
                    // Flags are checked in order: add-comment first, then comment list; with
                    // neither set, the reply is treated as the investor detail.
                    if (isAddCommend)
                    {
                        isAddCommend = false;
                        try
                        {
                            JSONObject json = new JSONObject(object.toString());
                            String s = json.get("FLAG").toString();
                            // The "FLAG" value is compared through its string form, so only a
                            // reply whose value prints as "true" counts as success.
                            if (s.equals("true") || s.equals(true))
                            {
                                // 1.添加成功
                                Commend c = new Commend();
                                // This step needs a logged-in user. An exception here falls into
                                // the catch below, which shows the failure toast.
                                c.setCommend_name(AppData.getInstance().getLogin().getName());
                                c.setComment_icon(AppData.getInstance().getLogin().getPic());
                                // The local entry's time uses a dashed pattern, unlike the colon
                                // pattern sent to the server.
                                c.setCommend_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                                // Reads the box before it is cleared further down, so the shown
                                // text is what the user typed, untrimmed.
                                c.setComment_content(cb_edit.getText().toString());
                                // A new local comment starts with a count of 1.
                                c.setCommend_count(1);
                                c.setP_id(AppData.getInstance().getLogin().getP_id());
                                c.setP_type(AppData.getInstance().getLogin().getP_type());
                                commend_data.add(c);
                                gfAdapter.notifyDataSetChanged();
                                // The list sits inside a ScrollView, so its height is recalculated
                                // after each change to the data.
                                MyMethod.setListViewHeightBasedOnChildren(pl_lv);
                                pl_lv.setSelection(commend_data.size()); // 将ListView定位到最后一行
                                // 滚动到到最底部
                                // Posted so the scroll runs after this callback returns and the
                                // list has been given its new height.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                    }
                                });
                                cb_edit.setText("");
                            }
                            else
                            {
                                MyMethod.showToast(IETZRDetailActivtiy.this, "评论失败");
                            }
                        }
                        catch (Exception ex)
                        {
                            MyMethod.showToast(IETZRDetailActivtiy.this, "评论失败");
                        }
                        // The typed text is cleared only once the comment is shown; the keyboard is
                        // hidden either way.
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Passes HIDE_NOT_ALWAYS as the hide flag to toggleSoftInput.
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    else if (isCommend)
                    {
                        isCommend = false;
                        jsonCommendData(object.toString());
                    }
                    else
                    {
                        // If parsing the detail throws, the doTask(1) call below is skipped and no
                        // comments are requested.
                        jsoData(object);
                        doTask(1);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            private void jsoData(Object object) throws JSONException
            {
                // Each get call throws JSONException when its key is missing, which stops the fill
                // part-way through.
                JSONObject json = new JSONObject(object.toString());
                JSONObject job = json.getJSONObject("investorCircle");
                String city = job.get("city").toString();
                String company = job.get("company").toString();
                String description = job.get("description").toString();
                String field = job.get("field").toString();
                String maxInvest = job.get("maxInvest").toString();
                String name = job.get("name").toString();
                String otherResource = job.get("otherResource").toString();
                // The raw file name is stored first and gets the server prefix further down. If
                // parsing stops between those two steps, picture holds only the raw name.
                picture = job.get("picture").toString();
                String po = job.get("position").toString();
                String representativeInvest = job.get("representativeInvest").toString();
                // The description is handed to WebUtil to show in the web view rather than being
                // set as plain text.
                new WebUtil().initWebView(IETZRDetailActivtiy.this, ctlm_tzbook_jkj, description);
                job.getInt("id");
                ctlm_name.setText(name);
                ctlm_cpn.setText(company);
                ctlm_zw.setText(po);
                ctlm_city.setText(city);
                ctlm_tzed.setText(maxInvest);
                ctlm_gzly.setText(field);
                ctlm_othersour.setText(otherResource);
                ctlm_tzbook.setText(representativeInvest);
                // Builds the full avatar address that both the image loader and the avatar's
                // full-size view use.
                picture = new ImageUrl().invstorCircleUrl() + picture;
                remoteImageHelper.loadImage(contact_header, picture);
            }
        };
    }


    @Override
    public void onClick(View v) {
        // The clicked view is disabled while the click is handled and re-enabled at the end. The
        // join button is therefore enabled again right after the picker starts.
        v.setEnabled(false);
        switch (v.getId())
        {
            case R.id.ie_tzr_detail_pic:
                //头像大图
                if (!TextUtils.isEmpty(picture)){
                    ShowImageActivity.show(this, picture);
                }
                break;
            case R.id.join_bt:
                //向他投递我的项目
                Intent intent = new Intent(IETZRDetailActivtiy.this, MyProSelectActivity.class);
                intent.putExtra("id", investorId);
                // The picker's reply comes back in onActivityResult.
                startActivityForResult(intent, MyProSelectActivity.RESULT);
                break;
            case R.id.commend_bar_send:// 评论
            {
                String comment = cb_edit.getText().toString().trim();
                // A comment that is blank after trimming sends nothing.
                if (!comment.equals(""))
                {
                    // Two arguments select the add-comment branch of doTask; their values are not
                    // read.
                    doTask(1, 2);
                }
            }
            break;
        }
        v.setEnabled(true);
    }

    // 获取评论相关的数据
    public void jsonCommendData(String result)
    {
        try
        {
            JSONObject json = new JSONObject(result.toString());
            JSONArray ja = json.getJSONArray("comments");
            if (ja.length() > 0)
            {
                for (int i = 0; i < ja.length(); i++)
                {
                    JSONObject jobb = ja.getJSONObject(i);
                    Commend c = new Commend();
                    // getInt throws when "great", "id", "p_id" or "p_type" is missing. The catch
                    // then ends the loop, keeping the entries already added but skipping
                    // notifyDataSetChanged.
                    int great = jobb.getInt("great");
                    c.setCommend_count(great);
                    String name = jobb.get("name").toString();
                    // A JSON null prints as the string "null", so that text is turned into an
                    // empty string.
                    if (name == null || name.equals(null) || name.equals("null"))
                    {
                        name = "";
                    }
                    // 评论者头像，不覆盖投资人头像地址
                    String icon = jobb.get("picture").toString();
                    if (icon == null || icon.equals(null) || icon.equals("null"))
                    {
                        icon = "";
                    }
                    String time = jobb.get("addTime").toString();
                    if (time == null || time.equals(null) || time.equals("null"))
                    {
                        time = "";
                    }
                    String description = jobb.get("description").toString();
                    if (description == null || description.equals(null) || description.equals("null"))
                    {
                        description = "";
                    }
                    int id = jobb.getInt("id");
                    c.setId(id);
                    int p_id = jobb.getInt("p_id");
                    int p_type = jobb.getInt("p_type");
                    c.setP_id(p_id);
                    c.setP_type(p_type);
                    // The prefix is added even to an empty icon, which then becomes just
                    // RequestUrl.ip.
                    icon = RequestUrl.ip + icon;
                    c.setCommend_name(name);
                    c.setComment_icon(icon);
                    c.setCommend_time(time);
                    c.setComment_content(description);
                    commend_data.add(c);
                }
                // initUI already creates the adapter, so the else branch is the one taken after
                // onCreate.
                if (gfAdapter == null)
                {
                    gfAdapter = new CommentAdapter(commend_data, IETZRDetailActivtiy.this);
                    pl_lv.setAdapter(gfAdapter);
                    MyMethod.setListViewHeightBasedOnChildren(pl_lv);
                }
                else
                {
                    gfAdapter.notifyDataSetChanged();
                    MyMethod.setListViewHeightBasedOnChildren(pl_lv);
                }
            }
        }
        catch (Exception p)
        {
            p.printStackTrace();
        }
    }
    //项目投递
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result marks the project as delivered, whatever the request or result codes
        // are. The flag is saved under the key read in initUI, which needs a logged-in user.
        if (data != null){
            spUtil.saveBoolean("FLAGTZRDETAIL" + investorId + AppData.getInstance().getLogin().getP_id(), true);
            join_bt.setText("项目投递以受理");
            join_bt.setEnabled(false);
            join_bt.setBackgroundResource(R.drawable.n_join_bg_select);
        }
    }
}

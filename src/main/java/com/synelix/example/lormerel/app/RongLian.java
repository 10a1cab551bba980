package com.synelix.example.lormerel.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lormerel.lane.net.RequestUrl;
import com.synelix.example.ECApplication;
import com.synelix.example.R;
import com.synelix.example.lormerel.sp.S;
import com.synelix.example.storage.ContactSqlManager;
import com.synelix.example.storage.IMessageSqlManager;
import com.synelix.example.ui.contact.ECContacts;
import com.synelix.im.IMClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 聊天入口：登录IM、收发消息。
 * 收到的文字存入本地会话（联系人用发送人的名字）并发通知（点开进入主界面，由主界面打开聊天）；好友申请记入 S 的 request_friends
 * （name,f_id,f_type,0 ,describe,time 用 # 分隔）；系统通知记入 systemMsg（#msg,time）。
 */
public class RongLian {
	private static Context mContext;
	private static Class<?> mMainScreen;
	/** 登录的voip账号：本地会话和列表按账号分开存 */
	private static String mAccount;
	/** 正在聊天界面上的对方voip账号：他的消息直接已读，不发通知 */
	private static String chattingWith;
	private static final List<OnMessageListener> listeners = new ArrayList<OnMessageListener>();

	/** 会话有新消息（收到或发出）时在主线程回调 */
	public interface OnMessageListener {
		void onMessage(String sessionId);
	}

	public static void init(Context context, Class<?> mainScreen) {
		mContext = context;
		mMainScreen = mainScreen;
		ECApplication.setInstance(context);
	}

	public static void initAccount(ECUser user) {
		mAccount = user.getVoipAccount();
		IMClient.login(RequestUrl.ip, user.getVoipAccount(), user.getVoipPwd(), new IMClient.OnReceiveListener() {
			@Override
			public void onReceive(IMClient.IMMessage message) {
				receive(message);
			}
		});
	}

	public static String getAccount() {
		return mAccount;
	}

	public static void logout() {
		IMClient.logout();
	}

	/** 发文字给 to（昵称 name），存入本地会话 */
	public static void sendText(String to, String name, String text) {
		ContactSqlManager.saveContact(to, name);
		IMessageSqlManager.insertMessage(to, true, text, now(), true);
		IMClient.send(to, IMClient.KIND_TEXT, text);
		notifyListeners(to);
	}

	/** 聊天界面打开时设为对方账号（并收起他的通知），离开时设为 null */
	public static void setChattingWith(String voipAccount) {
		chattingWith = voipAccount;
		if (voipAccount != null) {
			((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(voipAccount.hashCode());
		}
	}

	public static void addOnMessageListener(OnMessageListener l) {
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public static void removeOnMessageListener(OnMessageListener l) {
		listeners.remove(l);
	}

	private static void receive(IMClient.IMMessage message) {
		String time = TextUtils.isEmpty(message.time) ? now() : message.time;
		if (IMClient.KIND_FRIEND.equals(message.kind)) {
			// body: 申请人名字,id,身份,留言
			String[] f = message.body.split(",", 4);
			if (f.length == 4) {
				ContactSqlManager.saveContact(message.from, f[0]);
				String record = f[0] + "," + f[1] + "," + f[2] + ",0 ," + f[3] + "," + time;
				S.put(mContext, "request_friends", S.get(mContext, "request_friends") + record + "#");
			}
		} else if (IMClient.KIND_SYSTEM.equals(message.kind)) {
			S.put(mContext, "systemMsg", S.get(mContext, "systemMsg") + "#" + message.body + "," + time);
		} else {
			if (TextUtils.isEmpty(message.name)) {
				ContactSqlManager.addContact(message.from, message.from);
			} else {
				ContactSqlManager.saveContact(message.from, message.name);
			}
			boolean read = message.from.equals(chattingWith);
			IMessageSqlManager.insertMessage(message.from, false, message.body, time, read);
			if (!read) {
				showNotification(message.from, message.body);
			}
			notifyListeners(message.from);
		}
	}

	private static void showNotification(String from, String text) {
		ECContacts contact = ContactSqlManager.getContact(from);
		String name = contact == null ? from : contact.getNickname();
		Intent intent = new Intent(mContext, mMainScreen);
		intent.putExtra("Main_FromUserName", name);
		intent.putExtra("Main_FromVoipAccount", from);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pi = PendingIntent.getActivity(mContext, from.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(mContext)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(name)
				.setContentText(text)
				.setContentIntent(pi)
				.setAutoCancel(true)
				.build();
		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(from.hashCode(), notification);
	}

	private static void notifyListeners(String sessionId) {
		for (OnMessageListener l : new ArrayList<OnMessageListener>(listeners)) {
			l.onMessage(sessionId);
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}

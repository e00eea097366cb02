/*
 * Turns a store product id into purchase analytics. The id is mapped to an internal event name,
 * which is looked up in an in-memory event table that the constructor builds. The matching event
 * is then reported to AppsFlyer as a purchase with its dollar revenue. of_verify also raises a
 * per-device purchase counter kept in SharedPreferences, picks a numbered pay event from it, and
 * passes a 405 event with figures read from PubAdjustNew to DreamPub. of_verify_my reports the
 * AppsFlyer purchase only.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PubAdjust {

	/**
	 * The event table is filled before the constructor returns, so lookups work as soon as the
	 * object exists.
	 */
	public PubAdjust(Activity activity) {
		_activity = activity;
		of_init_data();
	}

	/**
	 * Used only to open the SharedPreferences counter; the AppsFlyer call takes DreamPub._activity
	 * instead.
	 */
	Activity _activity;

	/**
	 * One row of the event table: name is the case-insensitive lookup key, adjust_id is kept as
	 * given, and money_dollar is the revenue sent for a purchase (0 for the counter rows).
	 */
	public class PubAdjustEvent {
		public String name;
		public String adjust_id;
		public double money_dollar;

		public PubAdjustEvent(String name, String aid, double money_dollar) {
			this.name = name;
			this.adjust_id = aid;
			this.money_dollar = money_dollar;
		}
	}

	/**
	 * of_get_by_id scans this in insertion order and returns the first row whose name matches.
	 */
	ArrayList<PubAdjustEvent> list_events = new ArrayList<PubAdjustEvent>();

	/**
	 * as_token and as_preload are only logged. The AppsFlyer report and the counter run one after
	 * the other and each returns early on its own. The DreamPub event is sent even when the
	 * product id is unknown, in which case ls_name is the empty string.
	 */
	public void of_verify(final String as_orderid, final String as_goodid, String as_token, String as_preload) {
		Log.d("ori_ad_facebook", " XXXXXX of_verify(" + "final String as_orderid = " + as_orderid + ", final String as_goodid =" + as_goodid
				+ "  String as_token =" + as_token + " String as_preload =" + as_preload);

		appfly_track(as_orderid, as_goodid);
		of_track_moneypay(as_orderid, as_goodid);
		{
			String ls_name = of_get_buy_name_by_purchaseid(as_goodid);
			DreamPub.of_static_track_new_all_event(405, PubAdjustNew.pub_level, 0, 0, PubAdjustNew.pub_left_coin, PubAdjustNew.pub_left_life,
					0, 0, 0, PubAdjustNew.pub_left_beforelineline, PubAdjustNew.pub_left_beforebombbomb, PubAdjustNew.pub_left_beforesame,
					PubAdjustNew.pub_left_hammer, PubAdjustNew.pub_left_beforebombbomb, PubAdjustNew.pub_left_same, ls_name);
		}
		Log.d("ori_ad_facebook", " XXXXXX info.getVerificationState() == ADJPVerificationState.ADJPVerificationStatePassed " + " as_orderid = "
				+ as_orderid + "  as_goodid = " + as_goodid);
	}

	public void of_verify_my(final String as_orderid, final String as_goodid) {
		appfly_track(as_orderid, as_goodid);
	}

	/**
	 * An unknown product id yields "", which matches no table name, so nothing is sent. Example:
	 * the discountstore.499 id maps to "buydiscount1", which sends af_revenue 4.99 in USD and
	 * passes the same name and amount to DreamPub.of_umeng_pay_adjust.
	 */
	public void appfly_track(final String as_orderid, final String as_goodid) {
		String ls_name = of_get_buy_name_by_purchaseid(as_goodid);
		Log.d("Avidly", " XXXXXX appfly_track  ls_name = " + ls_name);

		PubAdjustEvent e1 = of_get_by_id(ls_name);
		if (e1 == null) {
			Log.d("Avidly", " XXXXXX appfly_track  e1 == null  ");
			return;
		}
		Log.d("Avidly", " appfly_track  contend_id:" + ls_name + ";revenue:" + e1.money_dollar);

		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("af_content_id", ls_name);// 购买内容ID
		eventValue.put("af_content_type", "category_a");
		eventValue.put("af_revenue", e1.money_dollar);// 购买金额
		eventValue.put("af_currency", "USD");
		AppsFlyerLib.getInstance().trackEvent(DreamPub._activity, "af_purchase", eventValue);

		DreamPub.of_umeng_pay_adjust(as_orderid, ls_name, e1.money_dollar);
	}

	/**
	 * The counter is raised only for product ids that map to a table row; both early returns leave
	 * the stored count unchanged.
	 */
	public void of_track_moneypay(final String as_orderid, final String as_goodid) {
		String ls_name = of_get_buy_name_by_purchaseid(as_goodid);
		Log.d("ori_ad_facebook", " XXXXXX of_track_moneypay  ls_name = " + ls_name);
		if (ls_name.length() < 1)
			return;

		PubAdjustEvent e1 = of_get_by_id(ls_name);
		if (e1 == null) {
			Log.d("ori_ad_facebook", " XXXXXX of_track_moneypay  e1 == null  ");
			return;
		}
		Log.d("ori_ad_facebook", " XXXXXX of_track_moneypay  e1.name  " + e1.name);

		ls_name = "money_pay";
		// "money_pay" is always added by of_init_data, so this lookup finds a row once the
		// constructor has run.
		PubAdjustEvent e_pay = of_get_by_id(ls_name);
		Log.d("ori_ad_facebook", " XXXXXX of_track adjust " + e_pay.name + ":" + e_pay.adjust_id);

		Log.d("ori_ad_facebook", " XXXXXX of_track adjust " + e1.name + ":" + e1.adjust_id);

		long li_count = 0;
		SharedPreferences pfs = _activity.getSharedPreferences("pub_adjust_count", Context.MODE_PRIVATE);
		// A first purchase reads the default 0, so li_count becomes 1.
		li_count = pfs.getLong("paymoney_count", 0) + 1;

		SharedPreferences.Editor ed = pfs.edit();
		ed.putLong("paymoney_count", li_count);
		// commit() writes synchronously, so the new count is stored before the event name is built
		// from it.
		ed.commit();

		ls_name = "money_pay" + "_" + li_count;
		// Example: a stored 6 becomes 7 and selects "money_pay_7". From the 15th purchase on,
		// every purchase uses "money_pay_15more", so the chosen name always exists in the table.
		if (li_count >= 15) {
			ls_name = "money_pay_15more";
		}

		of_track(ls_name);
	}

	/**
	 * Only looks the name up and logs the row; an unknown name returns silently.
	 */
	public void of_track(String as_name) {
		PubAdjustEvent e1 = of_get_by_id(as_name);
		if (e1 == null) {
			return;
		}
		Log.d("ori_ad_facebook", " XXXXXX of_track adjust " + e1.name + ":" + e1.adjust_id);
	}

	/**
	 * Linear, case-insensitive scan. A null or unmatched id returns null, because
	 * equalsIgnoreCase(null) is false.
	 */
	public PubAdjustEvent of_get_by_id(String id) {
		for (int i = 0; i < list_events.size(); i++) {
			if (list_events.get(i).name.equalsIgnoreCase(id)) {
				return list_events.get(i);
			}
		}
		return null;
	}

	/**
	 * Each call appends rows without clearing the list. A second call would add duplicates, but
	 * lookups would still return the first copies. The buy rows carry the dollar price reported as
	 * revenue.
	 */
	public void of_init_data() {
		list_events.add(new PubAdjustEvent("money_pay", "\tlng5x3\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_1", "\tyvm6fb\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_2", "\t5lmztv\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_3", "\t4q7uak\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_4", "\t7hjqx7\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_5", "\tx71tr0\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_6", "\t3cbjpk\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_7", "\tni5fc9\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_8", "\tvwf1hk\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_9", "\tequ40g\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_10", "\t78ftzj\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_11", "\tsnx1v3\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_12", "\tz91j5b\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_13", "\tqfmupr\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_14", "\tyy8gla\t", 0));
		list_events.add(new PubAdjustEvent("money_pay_15more", "\t532bp9\t", 0));

		list_events.add(new PubAdjustEvent("buy0099", "\thw1ib2\t", 0.99));
		list_events.add(new PubAdjustEvent("buy0499", "\t2bix1k\t", 4.99));
		list_events.add(new PubAdjustEvent("buy0999", "\tijcl2o\t", 9.99));
		list_events.add(new PubAdjustEvent("buy1999", "\tlyz3yl\t", 19.99));
		list_events.add(new PubAdjustEvent("buy4999", "\txwh18p\t", 49.99));
		list_events.add(new PubAdjustEvent("buy9999", "\ti96x5j\t", 99.99));
		list_events.add(new PubAdjustEvent("buynoad", "\t2rbwfh\t", 0.99));
		list_events.add(new PubAdjustEvent("buygiftnew", "\t1whksd\t", 0.99));
		list_events.add(new PubAdjustEvent("buydiscount1", "\txjhd3x\t", 4.99));
		list_events.add(new PubAdjustEvent("buydiscount2", "\tqap27g\t", 19.99));
		list_events.add(new PubAdjustEvent("buydiscount3", "\tkyyqsl\t", 49.99));

		list_events.add(new PubAdjustEvent("buypackage0", "\t\t", 1.99));
		list_events.add(new PubAdjustEvent("buypackage1", "\t\t", 3.99));
		list_events.add(new PubAdjustEvent("buypackage2", "\t\t", 7.99));
		list_events.add(new PubAdjustEvent("buypackage3", "\t\t", 14.99));
		list_events.add(new PubAdjustEvent("buypackage4", "\t\t", 24.99));

		list_events.add(new PubAdjustEvent("buycoinpack1", "\t\t", 7.99));
		list_events.add(new PubAdjustEvent("buycoinpack2", "\t\t", 16.99));
		list_events.add(new PubAdjustEvent("buycoinpack3", "\t\t", 59.99));
		list_events.add(new PubAdjustEvent("buycoinpack4", "\t\t", 1.99));
		list_events.add(new PubAdjustEvent("buycoinpack5", "\t\t", 3.99));
		list_events.add(new PubAdjustEvent("buycoinpack6", "\t\t", 24.99));
		list_events.add(new PubAdjustEvent("buycoinpack7", "\t\t", 39.99));
		list_events.add(new PubAdjustEvent("buycoinpack8", "\t\t", 89.99));
	}

	// Maps a store product id to the internal event name; empty if unknown.
	public String of_get_buy_name_by_purchaseid(String as_goodid) {
		// A null as_goodid throws NullPointerException at the first comparison. All ids are
		// distinct, so at most one branch assigns, and the order of the checks does not change the
		// result.
		String ls_name = "";

		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.1000coins.99")) {
			ls_name = "buy0099";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.5500coins.499")) {
			ls_name = "buy0499";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.12000coins.999")) {
			ls_name = "buy0999";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.25000coins.1999")) {
			ls_name = "buy1999";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.70000coins.4999")) {
			ls_name = "buy4999";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.150000coins.9999")) {
			ls_name = "buy9999";
		}

		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.discountstore.499")) {
			ls_name = "buydiscount1";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.superdiscount.1999")) {
			ls_name = "buydiscount2";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.superhotsale.4999")) {
			ls_name = "buydiscount3";
		}

		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.cakebundle.799")) {
			ls_name = "buycoinpack1";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.luxurybundle.1699")) {
			ls_name = "buycoinpack2";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.superbundle.5999")) {
			ls_name = "buycoinpack3";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.beginnerbundle.199")) {
			ls_name = "buycoinpack4";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.package.399")) {
			ls_name = "buycoinpack5";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.megabundle.2499")) {
			ls_name = "buycoinpack6";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.giantbundle.3999")) {
			ls_name = "buycoinpack7";
		}
		if (as_goodid.equalsIgnoreCase("600262.com.match.crushbonbons.free.championbundle.8999")) {
			ls_name = "buycoinpack8";
		}

		return ls_name;
	}
}

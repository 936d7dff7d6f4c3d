/*
 * Turns the Kochava SDK's attribution JSON into a channel and sub-channel, saves them, and reports
 * itself as a Referrer. Setting a callback starts the process: unless an attribution string is
 * already stored, the SDK is configured, attribution is fetched on a background task, and each
 * later SDK update reruns the parse. loadParams parses the JSON, drops results marked unattributed
 * and, when enabled, results that are too old, then saves the campaign as the channel. The getters
 * fall back to PrefsStore when their in-memory fields are empty, so values saved in an earlier run
 * are served without the SDK.
 */
package app.channel.kochava;

import android.text.TextUtils;
import android.util.Log;

import com.kochava.base.Tracker;

import app.annotation.Feature;
import app.attribution.referrer.Referrer;
import app.channel.api.ReferrerReceiver;
import app.install.config.InstallConfigProvider;
import app.install.config.KochavaInfo;
import app.util.AppEnv;
import app.storage.PrefsStore;
import app.util.task.TaskExecutor;
import f.m.feature.loader.EditorHelper;

import org.json.JSONException;
import org.json.JSONObject;

@Feature
public class KochavaTracker implements Referrer, KochavaInfo {
	
	private static final String TAG = "KochavaImpl";
	public static final String ATTRIBUTION_KEY = "key_kochava_attribution";
	public static final String CHANNEL_KEY = "key_kochaca_channel";
	public static final String SUB_CHANNEL_KEY = "key_kochaca_sub_channel";
	private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;
	
	/**
	 * Receiver notified from saveAttribution; it is set by setCallback, so nothing is notified
	 * before that call.
	 */
	private ReferrerReceiver listener;
	private String appGuid;
	private String channel;
	private String subChannel;
	/**
	 * Raw attribution JSON, taken from the SDK or, once getReferrerUrl runs, from PrefsStore;
	 * channel and subChannel cache the parsed results the same way.
	 */
	private String attribution;
	
	public KochavaTracker(String appGuid) {
		this.appGuid = appGuid;
	}
	
	/**
	 * Returns early when an attribution is already stored, so later launches that have one never
	 * configure the SDK. Otherwise the update listener reruns parsing on each change, and an
	 * initial fetch runs on executor 2.
	 */
	private void initTracker() {
		if (!TextUtils.isEmpty(getReferrerUrl())) {
			return;
		}
		Log.d(TAG, "Kochava init");
		Tracker.configure(new Tracker.Configuration(AppEnv.getContext())
			.setAppGuid(appGuid)
			.setAttributionUpdateListener(attribution -> onAttributionUpdate(attribution)));
		
		TaskExecutor.executeOn(2, () -> fetchAttribution());
	}
	
	/**
	 * Writes the values both to the "cha_kochava" editor and to the PrefsStore keys that the
	 * getters read back; the receiver is notified only when the attribution is non-empty.
	 */
	private void saveAttribution(String attribution, String channel, String subChannel) {
		EditorHelper.getEditor("cha_kochava")
			.put("referrer", attribution)
			.put("act", "dispatch")
			.put("sub_channel", subChannel)
			.put("channel", channel)
			.apply();
		
		PrefsStore.putString(ATTRIBUTION_KEY, attribution);
		PrefsStore.putString(CHANNEL_KEY, channel);
		PrefsStore.putString(SUB_CHANNEL_KEY, subChannel);
		
		if (listener != null && !TextUtils.isEmpty(attribution)) {
			listener.onReferrer(this);
		}
	}
	
	/**
	 * Returns true without any check unless the install config enables unknown. Otherwise it reads
	 * a seconds timestamp from the top level or from the "install" object. Example: a timestamp
	 * three days old gives an age of 259,200,000 ms, which is above 172,800,000 (two days), so the
	 * record is logged as expired and rejected.
	 */
	private boolean isAttributionFresh(JSONObject jsonObject) {
		if (!InstallConfigProvider.get().isEnableUnknown()) {
			return true;
		}
		
		long timestamp = jsonObject.optLong("timestamp", 0);
		if (timestamp <= 0) {
			JSONObject installData = jsonObject.optJSONObject("install");
			if (installData != null) {
				timestamp = installData.optLong("timestamp", 0);
			}
		}
		
		// Converts seconds to milliseconds. A missing timestamp stays 0, so the age equals the
		// current epoch time and the record counts as expired.
		timestamp = timestamp * 1000;
		long current = System.currentTimeMillis() - timestamp;
		if (current > 2 * DAY_MILLIS) {
			EditorHelper.getEditor("kochava_expired ")
				.put("attribution", jsonObject.toString())
				.apply();
			return false;
		}
		
		
		// A timestamp in the future (negative age) is logged but still accepted.
		if (current < 0) {
			EditorHelper.getEditor("kochava_time_error")
				.put("attribution", jsonObject.toString())
				.apply();
		}
		
		return true;
	}
	
	private void onAttributionUpdate(String attribution) {
		this.attribution = attribution;
		TaskExecutor.executeOn(2, this::loadParams);
	}
	
	/**
	 * Runs on the task started by initTracker and overwrites the field with the SDK's current
	 * value before parsing it.
	 */
	private void fetchAttribution() {
		attribution = Tracker.getAttribution();
		loadParams();
	}
	
	/**
	 * The channel comes from "campaign" and falls back to "campaign_id"; optString gives "" when
	 * both keys are absent.
	 */
	private String parseCampaign(JSONObject jsonObject) {
		String campaign = jsonObject.optString("campaign");
		
		if (TextUtils.isEmpty(campaign)) {
			campaign = jsonObject.optString("campaign_id");
		}
		
		return campaign;
	}
	
	/**
	 * The site value is expected to hold JSON itself, and its "campaign_name" becomes the
	 * sub-channel. If the value is not valid JSON, the raw site string is returned; an empty site
	 * yields "".
	 */
	private String parseSubChannel(JSONObject jsonObject) {
		String site = jsonObject.optString("site");
		if (TextUtils.isEmpty(site)) {
			site = jsonObject.optString("site_id");
		}
		if (TextUtils.isEmpty(site)) return "";
		
		try {
			site = new JSONObject(site).optString("campaign_name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return site;
	}
	
	@Override
	public int getType() {
		return 60006;
	}
	
	/**
	 * Loads lazily from PrefsStore when empty; initTracker uses this to decide whether the SDK is
	 * needed at all.
	 */
	@Override
	public String getReferrerUrl() {
		if (TextUtils.isEmpty(attribution)) {
			attribution = PrefsStore.getString(ATTRIBUTION_KEY, "");
		}
		return attribution;
	}
	
	@Override
	public String getSource() {
		if (TextUtils.isEmpty(channel)) {
			channel = PrefsStore.getString(CHANNEL_KEY, "");
		}
		return channel;
	}
	
	@Override
	public String getCampaign() {
		if (TextUtils.isEmpty(subChannel)) {
			subChannel = PrefsStore.getString(SUB_CHANNEL_KEY, "");
		}
		return subChannel;
	}
	
	@Override
	public String get(String key) {
		return "";
	}
	
	@Override
	public Referrer getReferrer() {
		return this;
	}
	
	@Override
	public void setCallback(ReferrerReceiver callback) {
		this.listener = callback;
		initTracker();
	}
	
	/**
	 * Returns quietly on empty input, on a JSON parse error, on an "attribution" value of "false",
	 * or on stale data. The channel and subChannel fields are overwritten even when the campaign
	 * turns out empty, but nothing is saved unless a campaign was found.
	 */
	@Override
	public void loadParams() {
		if (TextUtils.isEmpty(attribution)) {
			return;
		}
		
		
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(attribution);
			
			if ("false".equals(jsonObject.optString("attribution", ""))) {
				return;
			}
			
			if (!isAttributionFresh(jsonObject)) {
				return;
				
			}
			
			channel = parseCampaign(jsonObject);
			subChannel = parseSubChannel(jsonObject);
			
			if (!TextUtils.isEmpty(channel)) {
				saveAttribution(attribution, channel, subChannel == null ? "" : subChannel);
			}
		} catch (JSONException e) {
		}
		
	}
	
}

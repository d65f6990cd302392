/*
 * Wraps a campaign entity so its fields can be adjusted and then sent as one metrics event. The
 * constructor stamps the current network type and its name onto the entity using the SDK-wide
 * context. The setters write position, request id, timeout, network string and count onto that
 * same entity, and report() copies a chosen set of its fields into a JSON payload for the shared
 * tracker. Setters must run before report(), because the payload reflects the entity only at the
 * moment it is built. With a null entity, every later call does nothing.
 */
package com.mbridge.msdk.foundation.same.report.campaignreport;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController;
import com.mbridge.msdk.foundation.entity.CampaignEntity;
import com.mbridge.msdk.foundation.same.report.ReportHelper;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter;
import com.mbridge.msdk.foundation.tools.CommonUtils;
import com.mbridge.msdk.tracker.TrackerEvent;

import org.json.JSONObject;

import r2.strings.ReportStrings;

public class CampaignReport {

    /**
     * Entity being reported and mutated in place; may be null.
     */
    protected CampaignEntity campaign;

    /**
     * Context taken once from the SDK controller at construction; it may be null, which skips the
     * network stamping.
     */
    protected Context context;

    public CampaignReport(CampaignEntity campaign){
        this.campaign = campaign;
        context = SdkController.getInstance().getContext();
        // Both values are needed: the network lookups read the context and write onto the entity.
        if(this.campaign != null && context != null){
            int networkType = CommonUtils.getNetworkType(context);
            this.campaign.setNetworkType(networkType);
            this.campaign.setNetworkTypeName(CommonUtils.getNetworkTypeName(context,networkType));
        }
    }

    // Sends the campaign data as a metrics event; failures are ignored.
    public void report(){
        if(this.campaign != null){
            try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReportStrings.reportValueKey, this.campaign.getReportValue());
                jsonObject.put("hb", this.campaign.getHb());
                jsonObject.put("fb", this.campaign.getFb());
                jsonObject.put("num", this.campaign.getNum());
                jsonObject.put("ad_source_id", this.campaign.getAdSourceId());
                jsonObject.put("timeout", this.campaign.getTimeout());
                jsonObject.put("unit_id", this.campaign.getUnitId());

                // Without the general-data authority the payload carries neither network key,
                // rather than carrying empty values.
                if(AuthorityController.getInstance().hasAuthority("authority_general_data")){
                    jsonObject.put("network_type", this.campaign.getNetworkType());
                    jsonObject.put("network_str", this.campaign.getNetworkStr());
                }
                // Report type and mode are both 0, and the config comes from ReportHelper at send
                // time, not at construction.
                TrackerEvent trackerEvent =  new TrackerEvent("2000006");
                trackerEvent.setReportType(0);
                trackerEvent.setReportMode(0);
                trackerEvent.setData(jsonObject);
                trackerEvent.setConfig(ReportHelper.getReportConfig());
                MetricsReporter.getInstance().getTracker().track(trackerEvent);
            }catch (Throwable th){

            }

        }
    }

    public void setPosition(int position){
        if(this.campaign != null){
            this.campaign.setPosition(position);
        }
    }

    public void setRequestId(String requestId){
        // A null or empty request id keeps the previous one, whereas the other setters write
        // whatever value they are given.
        if(this.campaign != null && !TextUtils.isEmpty(requestId)){
            this.campaign.setRequestId(requestId);
        }
    }

    public void setTimeout(int t){
        if(this.campaign != null){
            this.campaign.setTimeout(t);
        }
    }

    public void setNetworkStr(String networkStr){
        if(this.campaign != null){
            this.campaign.setNetworkStr(networkStr);
        }
    }

    public void setNum(int num){
        if(this.campaign != null){
            this.campaign.setNum(num);
        }
    }
}

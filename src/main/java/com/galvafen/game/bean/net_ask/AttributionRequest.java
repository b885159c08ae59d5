/*
 * A request body of install attribution fields. Each field is set through its own setter and
 * serialized, along with the inherited m, when ApiClient posts the request.
 */
package com.galvafen.game.bean.net_ask;

/** The install's attribution, sent once. */
public class AttributionRequest extends BaseRequest {
    public String fbInstallReferrer;
    public String adgroup;
    public String adid;
    public String campaign;
    public String clickLabel;
    /**
     * costAmount is the only numeric field. Left unset, it defaults to 0.0, while every unset
     * string field defaults to null.
     */
    public double costAmount;
    public String costCurrency;
    public String costType;
    public String creative;
    public String event;
    public String network;
    public String trackerName;
    public String trackerToken;
    public String deepLinkUrl;
    /**
     * ggClickTime is held as a string, not a number, so its format is whatever the caller passes
     * in.
     */
    public String ggClickTime;

    public void setFbInstallReferrer(String fbInstallReferrer) {
        this.fbInstallReferrer = fbInstallReferrer;
    }

    public void setAdgroup(String adgroup) {
        this.adgroup = adgroup;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setClickLabel(String clickLabel) {
        this.clickLabel = clickLabel;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public void setCostCurrency(String costCurrency) {
        this.costCurrency = costCurrency;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setCreative(String creative) {
        this.creative = creative;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public void setTrackerToken(String trackerToken) {
        this.trackerToken = trackerToken;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setGgClickTime(String ggClickTime) {
        this.ggClickTime = ggClickTime;
    }
}

// Backend stand-in (the app's real server can't be had): the H5 pages the app opens under H5_URL
// (privacyAgreement, serviceProtocal, joinUs, download, houseDetail/{id}).
package stubserver;

import stubserver.Store.House;
import stubserver.Store.User;

/**
 * Builds HTML pages as strings: four fixed text pages and houseDetail/{id}, which lists the
 * house's fields. When the query token names a user, the page adds a follow button that posts to
 * userCollection/collect and reports the new state through WebViewJavascriptBridge. A missing or
 * invalid token only hides the button.
 */
final class Pages {
    private static final String[] STATES = {"", "即将拍卖", "正在拍卖", "已结束", "已成交"};
    private static final String[] TYPES = {"", "住宅", "商业", "工业", "其他"};
    private static final String[] PHASES = {"", "一拍", "二拍", "三拍", "变卖", "已成交"};

    /** The page's HTML, or null when there is no such page. */
    static String page(Store s, Endpoints.Req r, String name) {
        String env = r.base + "/" + r.env;
        switch (name) {
            case "privacyAgreement":
                return html("隐私政策", "<p>我们仅收集提供房源信息服务所必需的信息：手机号、设备标识和设备型号用于登录与设备绑定，"
                        + "头像和反馈内容仅在您主动提交时保存。我们不会向第三方出售您的个人信息。</p>");
            case "serviceProtocal":
                return html("服务条款", "<p>本平台提供司法拍卖及国有资产处置房源的信息展示与跟进服务。房源信息来源于公开拍卖平台，"
                        + "以拍卖平台公告为准。一个账号仅可绑定一台设备，更换设备需提交申请。</p>");
            case "joinUs":
                return html("加盟我们", "<p>欢迎各地资产管理机构加盟。联系电话：400-000-0000，邮箱：join@example.com。</p>");
            case "download": {
                String v = s.version.get("version").getAsString();
                return html("下载App", "<p>当前版本 " + esc(v) + "</p><p>" + esc(s.version.get("desc").getAsString())
                        + "</p><p>请在应用商店搜索“法拍房源”下载安装。</p>");
            }
            default:
                break;
        }
        if (!name.startsWith("houseDetail/")) return null;
        House h = s.houses.get(name.substring("houseDetail/".length()));
        if (h == null) return null;
        User u;
        try {
            u = new Endpoints(s).optionalUser(r);
        } catch (Endpoints.Fail f) {
            u = null;
        }
        boolean followed = u != null && s.followsOf(u.id).contains(h.id);
        int st = Integer.parseInt(h.auctionStatus);
        StringBuilder b = new StringBuilder();
        for (String img : h.imageUrl.split(",")) if (!img.isEmpty()) b.append("<img src=\"").append(esc(img)).append("\" width=\"96\">");
        b.append("<h2>").append(esc(h.cityName + " " + h.countyName + " " + h.title)).append("</h2><table>");
        row(b, "状态", STATES[st]);
        row(b, "类型", TYPES[Integer.parseInt(h.type)] + " / " + PHASES[Integer.parseInt(h.phase)]);
        row(b, "起拍价", wan(h.startPrice));
        row(b, "市场价", wan(h.marketPrice));
        row(b, "折扣", h.discountRate + "折");
        row(b, "保证金", wan(h.deposit));
        if (!h.payPrice.isEmpty()) row(b, "成交价", wan(h.payPrice));
        row(b, "面积", h.area + "㎡");
        row(b, "户型", h.roomNum + "室" + h.parlorNum + "厅" + h.toiletNum + "卫");
        row(b, "楼层", h.floor + "/" + h.totalFloor);
        row(b, "开拍时间", h.startTime);
        row(b, "结束时间", h.endTime + (st == 2 ? "（还剩" + h.lastDays + "天）" : ""));
        row(b, "地址", h.address);
        row(b, "来源", h.dataResource);
        b.append("</table>");
        if (u != null) {
            b.append("<button id=\"follow\" data-followed=\"").append(followed).append("\" onclick=\"follow()\">")
                    .append(followed ? "取消跟进" : "添加跟进").append("</button><script>function follow(){"
                    + "var btn=document.getElementById('follow'),to=btn.getAttribute('data-followed')!=='true';"
                    + "var x=new XMLHttpRequest();x.open('POST','").append(env).append("/api/userCollection/collect?token='+")
                    .append("encodeURIComponent(new URLSearchParams(location.search).get('token')));")
                    .append("x.setRequestHeader('Content-Type','application/json');x.onload=function(){"
                    + "btn.setAttribute('data-followed',''+to);btn.innerText=to?'取消跟进':'添加跟进';"
                    + "if(window.WebViewJavascriptBridge)WebViewJavascriptBridge.callHandler('nativeListener',"
                    + "JSON.stringify({action:'jsNHouseCollectStatusUpdate',parameter:{houseId:'").append(h.id)
                    .append("',status:to}}),function(){});};x.send(JSON.stringify({houseId:'").append(h.id)
                    .append("',status:to}));}</script>");
        }
        return html(h.title, b.toString());
    }

    private static void row(StringBuilder b, String label, String value) {
        b.append("<tr><th>").append(esc(label)).append("</th><td>").append(esc(value)).append("</td></tr>");
    }

    private static String wan(String yuan) {
        return new java.math.BigDecimal(yuan).movePointLeft(4).stripTrailingZeros().toPlainString() + "万";
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

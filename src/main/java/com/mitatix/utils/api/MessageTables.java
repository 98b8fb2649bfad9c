/*
 * Builds lookup tables that turn short string codes into Chinese display text: channel numbers to
 * channel names, HTTP status codes and four named failure kinds to user-facing messages, and
 * negative service error codes to error messages. Each of the three static methods allocates and
 * fills a new HashMap on every call and shares no state, so calls may come in any order and a
 * caller that edits its copy affects no other caller. All keys are strings, so numeric codes must
 * be turned into their decimal text before lookup, and an unlisted code yields null from get.
 */
package com.mitatix.utils.api;

import java.util.HashMap;

/**
 * All members are static and there are no fields, so an instance carries nothing useful.
 */
public class MessageTables {
    /**
     * Maps channel numbers, written as decimal strings from "2" to "57", to each distribution
     * channel's display name. A caller holding an int id looks up String.valueOf(id): id 17
     * becomes "17", while "1", "0", "58" or a zero-padded "07" are not keys and give null.
     */
    public static final HashMap<String, String> channelNames() {
        HashMap<String, String> channelNames = new HashMap();
        channelNames.put("2", "应用宝");
        channelNames.put("3", "360手机助手");
        channelNames.put("4", "百度手机助手");
        channelNames.put("5", "91手机助手");
        channelNames.put("6", "豌豆荚");
        channelNames.put("7", "华为应用市场");
        channelNames.put("8", "安智电子市场");
        channelNames.put("9", "安卓市场");
        channelNames.put("10", "小米应用商场");
        channelNames.put("11", "搜狗市场");
        channelNames.put("12", "联想乐商店");
        channelNames.put("13", "魅族");
        channelNames.put("14", "PP助手");
        channelNames.put("15", "酷派");
        channelNames.put("16", "移动MM");
        channelNames.put("17", "OPPO");
        channelNames.put("18", "应用汇");
        channelNames.put("19", "绿盟");
        channelNames.put("20", "PC6安卓网");
        channelNames.put("21", "N多市场");
        channelNames.put("22", "网易应用");
        channelNames.put("23", "蘑菇市场");
        channelNames.put("24", "3G门户");
        channelNames.put("25", "优亿市场");
        channelNames.put("26", "长虹应用商店");
        channelNames.put("27", "木蚂蚁商店");
        channelNames.put("28", "金立易用汇");
        channelNames.put("29", "三星商店");
        channelNames.put("30", "历趣");
        channelNames.put("31", "oppo软件商店");
        channelNames.put("32", "机锋网");
        channelNames.put("33", "太平洋电脑网");
        channelNames.put("34", "阿里云");
        channelNames.put("35", "锤子手机应用商店");
        channelNames.put("36", "VIVO");
        channelNames.put("37", "朵唯");
        channelNames.put("38", "沃商店");
        channelNames.put("39", "搜狐市场");
        channelNames.put("40", "欧朋");
        channelNames.put("41", "乐视");
        channelNames.put("42", "GooglePlay");
        channelNames.put("43", "卓易");
        channelNames.put("44", "同步推");
        channelNames.put("45", "人人");
        channelNames.put("46", "UBK换量渠道包");
        channelNames.put("47", "筑睿信息");
        channelNames.put("48", "卓翼时空");
        channelNames.put("49", "云盟");
        channelNames.put("50", "蓝蛙");
        channelNames.put("51", "一点触动");
        channelNames.put("52", "百度助手积分");
        channelNames.put("53", "觅途CPA");
        channelNames.put("54", "觅途CPA2");
        channelNames.put("55", "觅途CPA3");
        channelNames.put("56", "应用宝CPD");
        channelNames.put("57", "启明网络");
        // Because the map is rebuilt per call, looking up inside a loop repeats all 56 insertions
        // each time; keeping the returned map avoids that.
        return channelNames;
    }

    /**
     * Maps failure keys to messages for the user. Two kinds of key share one map, the named
     * transport failures and HTTP status codes as three-digit strings, so a single get serves both
     * a caught error kind and a received status.
     */
    public static final HashMap<String, String> httpStatusMessages() {
        HashMap<String, String> codeMsg = new HashMap();
        // These word keys cannot collide with the status keys, since no status key contains
        // letters.
        codeMsg.put("TimeoutError", "请求超时，请稍后再试");
        codeMsg.put("NetworkError", "网络好像不给力...");
        codeMsg.put("ServerError", "网络异常，请稍后再试");
        codeMsg.put("GenericError", "请求失败，请稍后再试");
        // Status codes are stored as text, so status 404 must be looked up as "404". Codes not
        // listed here, such as 418 or 508, return null and need a fallback message from the
        // caller.
        codeMsg.put("100", "客户端应当继续发送完整的请求。");
        codeMsg.put("101", "请采用不同的协议来完成请求。");
        codeMsg.put("102", "处理将被继续执行。");
        codeMsg.put("200", "请求已成功。");
        codeMsg.put("201", "需要的资源无法及时建立的话。");
        codeMsg.put("202", "服务器已接受请求，但尚未处理。");
        codeMsg.put("203", "服务器已成功处理了请求，但返回的实体头部元信息不是在原始服务器上有效的确定集合。");
        codeMsg.put("204", "服务器成功处理了请求，但不需要返回任何实体内容，并且希望返回更新了的元信息。");
        codeMsg.put("205", "服务器成功处理了请求，且没有返回任何内容。");
        codeMsg.put("206", "服务器已经成功处理了部分 GET 请求。请确保HTTP消息头已经正确设置。");
        codeMsg.put("207", "207");
        codeMsg.put("300", "请求被重定向");
        codeMsg.put("301", "资源（网页等）被永久转移到其它URL");
        codeMsg.put("302", "302");
        codeMsg.put("303", "对应当前请求的响应可以在另一个 URI 上被找到，而且客户端应当采用 GET 的方式访问那个资源。");
        codeMsg.put("304", "304");
        codeMsg.put("305", "被请求的资源必须通过指定的代理才能被访问。");
        codeMsg.put("306", "306");
        codeMsg.put("307", "307");
        codeMsg.put("400", "请求参数有误。");
        codeMsg.put("401", "当前请求需要用户验证。");
        codeMsg.put("402", "402");
        codeMsg.put("403", "服务器已经理解请求，但是拒绝执行它。");
        codeMsg.put("404", "请求失败，请求所希望得到的资源未被在服务器上发现。");
        codeMsg.put("405", "请求行中指定的请求方法不能被用于请求相应的资源。");
        codeMsg.put("406", "请求的资源的内容特性无法满足请求头中的条件，因而无法生成响应实体。");
        codeMsg.put("407", "当前请求需要用户验证。");
        codeMsg.put("408", "请求超时。");
        codeMsg.put("409", "由于和被请求的资源的当前状态之间存在冲突，请求无法完成。");
        codeMsg.put("410", "被请求的资源在服务器上已经不再可用，而且没有任何已知的转发地址。");
        codeMsg.put("411", "服务器拒绝在没有定义 Content-Length 头的情况下接受请求。");
        codeMsg.put("412", "服务器在验证在请求的头字段中给出先决条件时，没能满足其中的一个或多个。");
        codeMsg.put("413", "服务器拒绝处理当前请求，因为该请求提交的实体数据大小超过了服务器愿意或者能够处理的范围。");
        codeMsg.put("414", "请求的URI 长度超过了服务器能够解释的长度，因此服务器拒绝对该请求提供服务。");
        codeMsg.put("415", "对于当前请求的方法和所请求的资源，请求中提交的实体并不是服务器中所支持的格式，因此请求被拒绝。");
        codeMsg.put("416", "请求指定的所有数据范围的首字节位置超过了当前资源的长度。");
        codeMsg.put("417", "在请求头 Expect 中指定的预期内容无法被服务器满足。");
        codeMsg.put("421", "从当前客户端所在的IP地址到服务器的连接数超过了服务器许可的最大范围。");
        codeMsg.put("422", "从当前客户端所在的IP地址到服务器的连接数超过了服务器许可的最大范围。");
        codeMsg.put("422", "请求格式正确，但是由于含有语义错误，无法响应。");
        codeMsg.put("424", "由于之前的某个请求发生的错误，导致当前请求失败。");
        codeMsg.put("425", "425");
        codeMsg.put("426", "客户端应当切换到TLS/1.0。");
        codeMsg.put("449", "449");
        codeMsg.put("500", "服务器的程序出错。");
        codeMsg.put("501", "服务器不支持当前请求所需要的某个功能。");
        codeMsg.put("502", "作为网关或者代理工作的服务器尝试执行请求时，从上游服务器接收到无效的响应。");
        codeMsg.put("503", "服务器维护或者过载。");
        codeMsg.put("504", "未能从上游服务器收到响应。");
        codeMsg.put("505", "服务器不支持，或者拒绝支持在请求中使用的 HTTP 版本。");
        codeMsg.put("506", "506");
        codeMsg.put("507", "服务器无法存储完成请求所必须的内容。");
        codeMsg.put("509", "服务器达到带宽限制。");
        codeMsg.put("510", "获取资源所需要的策略并没有没满足。");
        return codeMsg;
    }

    /**
     * Maps service error codes, negative integers written as strings from "-1" to "-25", to user
     * messages. An int code -4 becomes the key "-4" through String.valueOf; zero, positive values
     * and anything below -25 are absent and give null.
     */
    public static final HashMap<String, String> errorCodeMessages() {
        HashMap<String, String> errCodeMessages = new HashMap();
        errCodeMessages.put("-1", "缺少必要参数");
        errCodeMessages.put("-2", "参数格式错误");
        errCodeMessages.put("-3", "注册账户已经存");
        errCodeMessages.put("-4", "用户名或密码输入错误");
        errCodeMessages.put("-5", "系统运行期异常");
        errCodeMessages.put("-6", "签名错误");
        errCodeMessages.put("-7", "验证码无效请重新获取");
        errCodeMessages.put("-8", "验证码错误请重新输入");
        errCodeMessages.put("-9", "验证码发送过于频繁");
        errCodeMessages.put("-10", "用户未注册");
        // The attempt limit and waiting time appear only in this text; nothing in this class
        // counts attempts or enforces a lock.
        errCodeMessages.put("-11", "您输入的错误密码已超过3次，账户被锁定，请30分钟后重试");
        errCodeMessages.put("-12", "用户被锁定");
        errCodeMessages.put("-13", "同一设备号每小时只能发送5次验证码");
        errCodeMessages.put("-14", "您尚未登录客户端请登录");
        errCodeMessages.put("-15", "登录超时请重新登录");
        errCodeMessages.put("-16", "用户未认证");
        errCodeMessages.put("-17", "推荐码错误请重新输入");
        errCodeMessages.put("-18", "亲！请不要重复提交");
        errCodeMessages.put("-19", "上送证件号码与原先保存不一致");
        errCodeMessages.put("-20", "该证件号码已存在对应用户");
        errCodeMessages.put("-21", "该用户已绑定银行卡，不能重复绑定");
        errCodeMessages.put("-22", "该用户未绑定银行卡");
        errCodeMessages.put("-23", "正在进行的股指产品不可退出");
        errCodeMessages.put("-24", "系统维护中");
        errCodeMessages.put("-25", "获取验证码失败");
        return errCodeMessages;
    }
}

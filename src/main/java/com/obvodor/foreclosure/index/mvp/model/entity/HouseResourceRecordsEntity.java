/*
 * Carries one property auction listing as plain fields, almost all held as strings, plus a boolean
 * collected flag. Every string getter swaps a null field for a default. Area, floor, discount
 * rate, market and starting price, and the room, parlor and toilet counts fall back to "0", while
 * every other string field falls back to "". Callers can therefore bind or concatenate values
 * without null checks. Identity rests on the id alone, so List.contains or indexOf finds a record
 * by id even when its other fields differ.
 */
package com.obvodor.foreclosure.index.mvp.model.entity;

public class HouseResourceRecordsEntity {

    private String address; //详细地址信息
    private String area;//房屋面积
    private String aspect;//房屋朝向
    private String auctionType; //拍卖房产类型
    private String cityId;//城市id
    private String cityName;//城市名字
    private String communityName; //小区名称
    private String countyId;//区县id
    private String countyName;//区县名字
    private String createTime;//创建时间
    private String dataResource;//信息来源
    private String deposit;//保证金
    private String discountRate;//折扣率
    private String endTime;//结束时间
    private String floor;//房屋楼层
    private String houseNum;//房源编号
    private String id;//id
    private String imageUrl;//房屋图片
    private String lastDays;//剩余天
    private String lat;//纬度
    private String lon;//经度
    private String marketPrice; //市场价格
    private String parlorNum;//房屋户型 厅
    private String payPrice;//已支付金额
    private String phase;//拍卖阶段
    private String provinceId;//省id
    private String provinceName;//省名字
    private String roomNum;//房源户型 室
    private String startPrice;//起拍价格
    private String startTime;//拍卖开始日期
    private String status; //拍卖状态
    private String title; // 房产信息主题
    private String toiletNum;//房屋户型 卫
    private String totalFloor;//房屋总楼层
    private String type;//房屋类型
    private String years;//房屋年代
    /**
     * The field is primitive, so a record that never had it set reads as not collected (false).
     */
    private boolean isCollection;
    private String auctionStatus;//拍卖状态：即将开始、进行中、已结束

    private String dataUrl;//数据地址

    /**
     * Like every getter here, this never returns null, but the field itself keeps null. Setting
     * null and reading back therefore gives the default rather than null.
     */
    public  String getDataUrl() {
        return dataUrl == null ? "" : dataUrl;
    }

    public  void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        // A missing area defaults to "0" rather than "", so it can go straight into
        // Double.parseDouble and yield 0.0 instead of throwing.
        return area == null ? "0" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAspect() {
        return aspect == null ? "" : aspect;
    }

    public void setAspect(String aspect) {
        this.aspect = aspect;
    }

    public String getAuctionType() {
        return auctionType == null ? "" : auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }


    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCountyId() {
        return countyId == null ? "" : countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName == null ? "" : countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDataResource() {
        return dataResource == null ? "" : dataResource;
    }

    public void setDataResource(String dataResource) {
        this.dataResource = dataResource;
    }

    public String getDeposit() {
        // A missing deposit reads as "" unlike the start and market prices. Parsing it needs an
        // emptiness check first, because Double.parseDouble("") throws NumberFormatException.
        return deposit == null ? "" : deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDiscountRate() {
        // A missing discount rate reads as "0", so it parses as zero.
        return discountRate == null ? "0" : discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFloor() {
        // A missing floor reads as "0", while a missing total floor reads as "". A "floor/total"
        // label for a record lacking both would therefore show "0/".
        return floor == null ? "0" : floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHouseNum() {
        return houseNum == null ? "" : houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLat() {
        return lat == null ? "" : lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon == null ? "" : lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getMarketPrice() {
        return marketPrice == null ? "0" : marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getParlorNum() {
        return parlorNum == null ? "0" : parlorNum;
    }

    public void setParlorNum(String parlorNum) {
        this.parlorNum = parlorNum;
    }

    public String getPayPrice() {
        // A missing paid amount reads as "", not "0", so it needs the same emptiness check as the
        // deposit before it is parsed.
        return payPrice == null ? "" : payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPhase() {
        return phase == null ? "" : phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getProvinceId() {
        return provinceId == null ? "" : provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRoomNum() {
        // When roomNum, parlorNum and toiletNum are all missing, a layout built from the three
        // reads 0, 0 and 0 rather than failing on null.
        return roomNum == null ? "0" : roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getStartPrice() {
        // A missing starting price reads as "0", so it parses like the market price.
        return startPrice == null ? "0" : startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToiletNum() {
        return toiletNum == null ? "0" : toiletNum;
    }

    public void setToiletNum(String toiletNum) {
        this.toiletNum = toiletNum;
    }

    public String getTotalFloor() {
        // A missing total floor defaults to "", unlike floor, which defaults to "0".
        return totalFloor == null ? "" : totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYears() {
        return years == null ? "" : years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public boolean isCollection() {
        // The flag is returned exactly as stored; it needs no default because a boolean cannot be
        // null.
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public String getAuctionStatus() {
        return auctionStatus == null ? "" : auctionStatus;
    }

    public void setAuctionStatus(String auctionStatus) {
        this.auctionStatus = auctionStatus;
    }

    public String getLastDays() {
        // A missing count of remaining days reads as "", not "0", so an empty string rather than
        // zero marks an absent value.
        return lastDays == null ? "" : lastDays;
    }

    public void setLastDays(String lastDays) {
        this.lastDays = lastDays;
    }

    @Override
    public boolean equals(Object obj) {
        // This check also rejects null, since null instanceof any type is false, and it accepts
        // subclasses.
        if (!(obj instanceof HouseResourceRecordsEntity)) {
            return false;
        }

        HouseResourceRecordsEntity compare = (HouseResourceRecordsEntity) obj;
        // Ids are compared through getId(), so two records that both lack an id compare "" with ""
        // and are equal. For example, ids null and null match, while ids "12" and null do not.
        return compare.getId().equals(getId());
    }
}

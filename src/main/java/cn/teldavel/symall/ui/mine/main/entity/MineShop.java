/*
 * Groups what a shop section needs: a list of recent orders, a list of team quick entries and a
 * flag telling whether the team part is shown. The two nested classes describe the list elements.
 * All values are plain text except the flag, and nothing is checked or parsed.
 */
package cn.teldavel.symall.ui.mine.main.entity;

import java.util.List;

public class MineShop {
    /**
     * Null until set; each element is an OrdersDTO.
     */
    private List<OrdersDTO> orders;
    /**
     * Null until set; each element pairs a count with a name.
     */
    private List<TeamQuicksDTO> teamQuicks;
    /**
     * A primitive boolean, so it reads false unless set.
     */
    private boolean showTeam;

    public List<OrdersDTO> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersDTO> orders) {
        this.orders = orders;
    }

    public List<TeamQuicksDTO> getTeamQuicks() {
        return teamQuicks;
    }

    public void setTeamQuicks(List<TeamQuicksDTO> teamQuicks) {
        this.teamQuicks = teamQuicks;
    }

    public boolean isShowTeam() {
        return showTeam;
    }

    public void setShowTeam(boolean showTeam) {
        this.showTeam = showTeam;
    }

    /**
     * One order row: creation time, image, order number, product count and source, all as text.
     */
    public static class OrdersDTO {
        private String createTime;
        private String imageUrl;
        private String orderNo;
        /**
         * Text, not a number, so any sum over orders needs parsing first.
         */
        private String productCount;
        private String source;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getProductCount() {
            return productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * One team quick entry: a name and its count, both as text.
     */
    public static class TeamQuicksDTO {
        private String count;
        private String name;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

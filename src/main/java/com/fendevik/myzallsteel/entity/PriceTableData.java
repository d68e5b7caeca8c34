/*
 * Extends BaseData with one DataEntity that pairs five String averages with five lists of
 * BreedDataEntity under matching prefixes: lengzha, luowen, rezha, tangshanggang and
 * zhong/zhongban. Nothing here parses, computes or checks a value. Each setter stores what it is
 * given and each getter returns it unchanged, so any field left unset reads as null.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class PriceTableData extends BaseData {

    /**
     * Null until setData is called, so a caller chaining getData().getLengzhaAvg() must check for
     * null first.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The averages are kept as text rather than numbers, so a caller that needs arithmetic
         * must parse them and handle null or unparsable strings itself.
         */
        private String lengzhaAvg;
        private String luowenAvg;
        private String rezhaAvg;
        private String tangshanggangAvg;
        /**
         * Its prefix is zhong while the matching list field is zhongbandata, so code that pairs
         * averages with lists by name must map this one by hand.
         */
        private String zhongAvg;
        /**
         * Each list is stored by reference, not copied, so later changes to the list that was
         * passed in show through the getter.
         */
        private List<BreedDataEntity> lengzhadata;
        private List<BreedDataEntity> luowendata;
        private List<BreedDataEntity> rezhadata;
        private List<BreedDataEntity> tangshanggangdata;
        private List<BreedDataEntity> zhongbandata;

        public String getLengzhaAvg() {
            return lengzhaAvg;
        }

        public void setLengzhaAvg(String lengzhaAvg) {
            this.lengzhaAvg = lengzhaAvg;
        }

        public String getLuowenAvg() {
            return luowenAvg;
        }

        public void setLuowenAvg(String luowenAvg) {
            this.luowenAvg = luowenAvg;
        }

        public String getRezhaAvg() {
            return rezhaAvg;
        }

        public void setRezhaAvg(String rezhaAvg) {
            this.rezhaAvg = rezhaAvg;
        }

        public String getTangshanggangAvg() {
            return tangshanggangAvg;
        }

        public void setTangshanggangAvg(String tangshanggangAvg) {
            this.tangshanggangAvg = tangshanggangAvg;
        }

        public String getZhongAvg() {
            return zhongAvg;
        }

        public void setZhongAvg(String zhongAvg) {
            this.zhongAvg = zhongAvg;
        }

        public List<BreedDataEntity> getLengzhadata() {
            return lengzhadata;
        }

        public void setLengzhadata(List<BreedDataEntity> lengzhadata) {
            this.lengzhadata = lengzhadata;
        }

        public List<BreedDataEntity> getLuowendata() {
            return luowendata;
        }

        public void setLuowendata(List<BreedDataEntity> luowendata) {
            this.luowendata = luowendata;
        }

        public List<BreedDataEntity> getRezhadata() {
            return rezhadata;
        }

        public void setRezhadata(List<BreedDataEntity> rezhadata) {
            this.rezhadata = rezhadata;
        }

        public List<BreedDataEntity> getTangshanggangdata() {
            return tangshanggangdata;
        }

        public void setTangshanggangdata(List<BreedDataEntity> tangshanggangdata) {
            this.tangshanggangdata = tangshanggangdata;
        }

        public List<BreedDataEntity> getZhongbandata() {
            return zhongbandata;
        }

        public void setZhongbandata(List<BreedDataEntity> zhongbandata) {
            this.zhongbandata = zhongbandata;
        }
    }
}

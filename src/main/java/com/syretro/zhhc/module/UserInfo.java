/*
 * Carries the login reply: the outcome fields inherited from ParaResult, a token string and one
 * nested user record whose fields, counts included, are all held as strings.
 */
package com.syretro.zhhc.module;

/**
 * Reply to order 002 (login): the token and the user.
 */
public class UserInfo extends ParaResult {
    private String token;
    private DataBean data;

    public String getToken() {
        return token;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String name;
        private String nickname;
        private String sex;
        private String photo;
        /**
         * The three counts are strings, not numbers, so a caller must parse them before doing
         * arithmetic and must handle text that is not a number.
         */
        private String msgNum;
        private String thingsNum;
        private String collectNum;

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMsgNum() {
            return msgNum;
        }

        public String getThingsNum() {
            return thingsNum;
        }

        public String getCollectNum() {
            return collectNum;
        }
    }
}

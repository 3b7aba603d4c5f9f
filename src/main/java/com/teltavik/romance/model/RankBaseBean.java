package com.teltavik.romance.model;

import java.io.Serializable;

/**
 * Reply of the ranking-types call.
 */
public class RankBaseBean implements Serializable {
    public int code;
    /**
     * Ranking types for both reader groups; see RankTypeBean.
     */
    public RankTypeBean data;
}

/*
 * Holds the competition API endpoints, each built once by appending a fixed path to getHost() when
 * the class is initialized, so a later host change does not reach these constants. getUrl maps a
 * key back to its endpoint only on an exact string match.
 */
package com.caldario.xixinbase.modules.contest.api;

import com.caldario.xixinbase.util.ApiActions;

public class CompetitionUrls extends ApiActions {

    public static final String competitionUrl = getHost() + "/v2/comp/competition";

    public static final String advertisementsUrl = getHost() + "/v2/comp/advertisements";

    public static final String competitionInsUrl = getHost() + "/v2/comp/competitionins";

    public static final String scoreDetailUrl = getHost() + "/v2/comp/scoredetail";

    public static final String myHighScoreUrl = getHost() + "/v2/comp/myhighscore";

    public static final String competitionsSchoolUrl = getHost() + "/v2/comp/competitions_school";

    public static final String compRanksUrl = getHost() + "/v2/comp/compranks";

    /**
     * Checks the seven endpoints in order; a null or unmatched key, such as an endpoint with a
     * trailing slash, returns null.
     */
    @Override
    public String getUrl(String keyUrl) {
        if (competitionUrl.equals(keyUrl)) {
            return competitionUrl;
        } else if (advertisementsUrl.equals(keyUrl)) {
            return advertisementsUrl;
        } else if (competitionInsUrl.equals(keyUrl)) {
            return competitionInsUrl;
        } else if (scoreDetailUrl.equals(keyUrl)) {
            return scoreDetailUrl;
        } else if (myHighScoreUrl.equals(keyUrl)) {
            return myHighScoreUrl;
        } else if (competitionsSchoolUrl.equals(keyUrl)) {
            return competitionsSchoolUrl;
        } else if (compRanksUrl.equals(keyUrl)) {
            return compRanksUrl;
        }
        return null;
    }
}

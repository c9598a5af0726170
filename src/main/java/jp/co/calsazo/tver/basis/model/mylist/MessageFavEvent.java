/*
 * Event object for a favorite-related change; each of its four constructors fills only its own
 * group of fields (talent and episode, series with favorite and good, series with favorite only,
 * or live and filter), and every other field keeps its default of null or false. A receiver has to
 * know which constructor built the event before reading a getter; isFavorite on a talent event,
 * for example, is always false because nothing else sets it.
 */
package jp.co.calsazo.tver.basis.model.mylist;

public class MessageFavEvent {

    private String talentId;

    private String seriesId;
    private boolean isTalent , isFav, isFavorite, isGood ;
    private String episodeId;

    private boolean isLive,isFilter;

    /**
     * Class constructor
     * */
    public MessageFavEvent(String talentId, boolean isFav, boolean isTalent, String episodeId){

        // The first argument is stored as the talent id; seriesId stays null on this path.
        this.talentId = talentId;
        this.isFav = isFav;
        this.isTalent = isTalent;
        this.episodeId = episodeId;
    }

    /**
     * Class constructor
     * */
    public MessageFavEvent(String seriesId, boolean isFavorite, boolean isGood){
        this.seriesId = seriesId;
        this.isFavorite = isFavorite;
        this.isGood = isGood;
    }

    /**
     * Class constructor
     * */
    public MessageFavEvent(String seriesId, boolean isFavorite){
        // Same as the three-argument series constructor with isGood left false.
        this.isFavorite = isFavorite;
        this.seriesId= seriesId;
    }

    /**
     * Class constructor
     * */
    public MessageFavEvent(boolean isLive, boolean isFilter){
        // No id is set here, so getTalentId, getSeriesId and getEpisodeId all return null.
        this.isLive= isLive;
        this.isFilter= isFilter;
    }


    public String getTalentId() {
        return talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public boolean isTalent() {
        return isTalent;
    }

    public void setTalent(boolean talent) {
        isTalent = talent;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }


    /**
     * Only the series constructors set this, and no setter exists, so it is fixed after
     * construction; the same holds for isGood and seriesId.
     */
    public boolean isFavorite() {
        return isFavorite;
    }


    public boolean isGood() {
        return isGood;
    }

    public String getSeriesId() {
        return seriesId;
    }



    public boolean isLive() {
        return isLive;
    }

    public boolean isFilter() {
        return isFilter;
    }
}

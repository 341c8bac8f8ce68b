/*
 * Holds two resource ids for one background: the thumbnail, which Listadapter shows in its rows,
 * and a card id that Listadapter does not read.
 */
package creative.tech.photopeshayari.model;

public class Listbgmodel {
    int thumbId,cardId;

    public Listbgmodel(int thumid,int cardid) {
        this.thumbId=thumid;
        this.cardId=cardid;
    }

    public int getCardid() {
        return cardId;
    }

    public int getThambid() {
        return thumbId;
    }

    public void setCardid(int cardId) {
        this.cardId = cardId;
    }

    public void setThambid(int thumbId) {
        this.thumbId = thumbId;
    }
}

/*
 * Holds one sticker's drawable resource id, read by StickerAdapter.
 */
package creative.tech.photopeshayari.model;

public class Dailogmodel {
    int emojiId;

    public Dailogmodel(int emoji) {
        this.emojiId=emoji;
    }

    public int getEmojiid() {
        return emojiId;
    }
}

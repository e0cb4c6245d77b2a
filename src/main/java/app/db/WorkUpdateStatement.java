/*
 * Supplies the SQL for a shared update or delete statement chosen by kind, covering work, picture,
 * userpicture and InviteLink rows. The same kind field also serves as the minimum length in
 * hasMinLength when the object comes from a TextInputLayout.
 */
package app.db;

import com.google.android.material.textfield.TextInputLayout;

import database.Database;
import statement.SharedStatement;

public final class WorkUpdateStatement extends SharedStatement
{
    public int kind;

    public WorkUpdateStatement(final Database pDatabase, int kind) {
        super(pDatabase);
        this.kind = kind;
    }

    // When built from a TextInputLayout, kind acts as the minimum text length.
    @Override
    public boolean hasMinLength(final CharSequence s) {
        return s.length() >= this.kind;
    }

    @Override
    public String createQuery() {
        // Kind 7 has no case and, like any unlisted kind, falls to the default picture update.
        switch (this.kind) {
            case 0:
                return "UPDATE userpicture set workPath = ? WHERE src = ?";
            case 1:
                return "UPDATE work set shared = ? WHERE wid = ?";
            case 2:
                return "DELETE FROM work WHERE wid = ?";
            case 3:
                return "UPDATE work set sharedVideo = ? WHERE wid = ?";
            case 4:
                return "UPDATE work set autoPan = ? WHERE wid = ?";
            case 5:
                return "UPDATE work set networkSrcPic = ? WHERE createTime = ?";
            case 6:
                // Binds three values in order: finished, modifyTime, then wid.
                return "UPDATE work set finished = ?,modifyTime=? WHERE wid = ?";
            case 8:
                return "UPDATE InviteLink set link = ?, username = ? WHERE uid = ?";
            default:
                return "UPDATE picture set workPath = ? WHERE src = ?";
        }
    }

    /**
     * This constructor leaves kind at its field default of 0 unless it is set later.
     */
    public WorkUpdateStatement(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}

package statement;

import com.google.android.material.textfield.TextInputLayout;

import database.Database;
import statements.StatementPool;

/**
 * Base of the app's shared Room statements (createQuery gives the SQL). R8 merged a Material text
 * length check into the same class; that form (the TextInputLayout constructor) is never built.
 */
public abstract class SharedStatement extends StatementPool {
    /**
     * The subclass's createQuery must be SQL for this database.
     */
    public SharedStatement(Database database) {
        super(database);
    }

    /**
     * Passes no database to the base.
     */
    public SharedStatement(TextInputLayout textInputLayout) {
        super(null);
    }

    /**
     * Subclasses return the SQL, which the base compiles when a statement is first acquired.
     */
    @Override
    public abstract String createQuery();

    public boolean hasMinLength(CharSequence text) {
        return false;
    }
}

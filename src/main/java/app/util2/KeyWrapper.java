/*
 * Equality and hashing for KeyWrapper. equals returns true for the same instance and false for
 * null or other classes. Comparing against another KeyWrapper, and any hashCode call, throws
 * NullPointerException.
 */
package app.util2;

public class KeyWrapper {

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj != null)
        {
           if (KeyWrapper.class == obj.getClass()) {
               KeyWrapper key = (KeyWrapper) obj;
               throw null;
           }
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        throw null;
    }
}

/*
 * ValueSupplier that returns the object it was built with on every get, with equality and hashing
 * based on that object.
 */
package base;

import java.io.Serializable;
import java.util.Arrays;

import misc.ObjectUtil;

public final class FixedSupplier
implements ValueSupplier,
Serializable {
    public final Object value;

    public FixedSupplier(Object object) {
        this.value = object;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof FixedSupplier) {
            FixedSupplier other = (FixedSupplier) object;
            return ObjectUtil.equal(this.value, other.value);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object[] objectArray = new Object[1];
        objectArray[0] = this.value;
        // Arrays.hashCode of one element gives 31 plus the value's hash, or 31 for null.
        return Arrays.hashCode(objectArray);
    }

    @Override
    public final String toString() {
        String string = String.valueOf(this.value);
        // 22 is the length of the fixed text around the value.
        return new StringBuilder(string.length() + 22).append("Suppliers.ofInstance(").append(string).append(")").toString();
    }
}

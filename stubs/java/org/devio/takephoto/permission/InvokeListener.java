// Stand-in for TakePhoto (no registry serves it): asked before each pick whether the needed
// permissions are there (GRANTED) or were just requested (WAIT).
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

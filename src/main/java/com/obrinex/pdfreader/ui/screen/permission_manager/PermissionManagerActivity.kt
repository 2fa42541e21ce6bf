package com.obrinex.pdfreader.ui.screen.permission_manager

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPermissionManagerBinding
import com.obrinex.pdfreader.utils.GoogleMobileAdsConsentManager
import com.obrinex.pdfreader.utils.PermissionUtils

/**
 * Opened from settings: one row for file access (storage before Android 11, all-files access
 * from 11) and one for the ads consent form. A row's allow button shows until its permission is
 * granted and leads to where it is granted; the state is read again on every return.
 */
class PermissionManagerActivity : BaseActivity<ActivityPermissionManagerBinding>() {

    private val gotoSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onGotoSettingResult(it) }

    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { updateView() }

    private fun onGotoSettingResult(result: ActivityResult) {
        updateView()
    }

    private fun updateView() {
        val isGranted = PermissionUtils.isCheckPermission(this)
        val isAllFiles = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        binding.rltAccessStorage.isVisible = !isAllFiles
        binding.rltAccessAllFiles.isVisible = isAllFiles
        binding.tvAllowStorage.isVisible = !isGranted
        binding.tvAllowAccessAllFile.isVisible = !isGranted
    }

    private fun requestStorage() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (PermissionUtils.neverAskAgainSelected(this, permission)) {
            PermissionUtils.openAppSettings(this) { intent -> gotoSettingLauncher.launch(intent) }
        } else storagePermissionLauncher.launch(permission)
    }

    private fun requestAllFiles() {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.fromParts("package", packageName, null)
        gotoSettingLauncher.launch(intent)
    }

    override fun beforeOnCreate() {}

    override fun viewBinding(): ActivityPermissionManagerBinding {
        return ActivityPermissionManagerBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        updateView()
    }

    override fun initData() {}

    override fun initListener() {
        binding.btnBack.setOnClickListener { finish() }
        binding.tvAllowStorage.setOnClickListener { requestStorage() }
        binding.tvAllowAccessAllFile.setOnClickListener { requestAllFiles() }
        binding.tvAllowConsent.setOnClickListener {
            GoogleMobileAdsConsentManager.getInstance(this).showPrivacyOptionsForm(this) { }
        }
    }

    override fun observable() {}

    override fun onResume() {
        super.onResume()
        updateView()
    }
}
